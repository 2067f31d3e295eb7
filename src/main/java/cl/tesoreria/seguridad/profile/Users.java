/*
 * Serializable bean for one user row: id, login, RUT with check digit, and full name. getRutUser,
 * getInfoUser and getUserName fill it column by column from one USUARIO query. They return null
 * rather than an empty bean when no row matches.
 */
package cl.tesoreria.seguridad.profile;

import java.io.Serializable;
import java.math.BigDecimal;

public class Users implements Serializable 
{
    /****************************************************************************
     * Atributos
     ****************************************************************************/
    private BigDecimal userId;
    private String userName;
    /**
     * RUT and check digit kept in one string joined by a hyphen, as in "12345678-5". getInfoUser
     * matches this whole string exactly.
     */
    private String rutDv;
    private String nombre;
    
    /****************************************************************************
     * Constructores
     ****************************************************************************/     
    public Users() 
    {
    }

    public void setUserId(BigDecimal userId) {
        this.userId = userId;
    }

    public BigDecimal getUserId() {
        return userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setRutDv(String rutDv) {
        this.rutDv = rutDv;
    }

    public String getRutDv() {
        return rutDv;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getNombre() {
        return nombre;
    }
}
