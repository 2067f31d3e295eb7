<%@ page contentType="text/html; charset=UTF-8" %>
<html><body>
<form method="post" action="j_security_check">
    Usuario: <input type="text" name="j_username"/>
    Clave: <input type="password" name="j_password"/>
    <input type="submit" value="Ingresar"/>
</form>
</body></html>
