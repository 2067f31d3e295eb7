<%@ page contentType="text/html; charset=UTF-8" import="cl.tesoreria.seguridad.allower.Grant" %>
<%@ taglib uri="/WEB-INF/seguridad.tld" prefix="seg" %>
<html><body>
<ul>
    <seg:permiso id="10"><li>Menú (10)</li></seg:permiso>
    <seg:permiso id="11"><li>Consultas (11)</li></seg:permiso>
    <seg:permiso id="12"><li>Administración (12)</li></seg:permiso>
    <seg:permiso id="13"><li>Auditoría (13)</li></seg:permiso>
</ul>
Grant.isAllowed("11"): <%= Grant.isAllowed("11", request) %>
</body></html>
