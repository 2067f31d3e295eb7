/*
 * Serializable bean that pairs a login name with an audit value. getAuditoriaFuncionario fills it
 * with both setters, and callers read it back through the getters.
 */
package cl.tesoreria.seguridad.perfil.vo;

import java.io.Serializable;

public class UserVO implements Serializable 
{
    /****************************************************************************
     * Atributos
     ****************************************************************************/
    private String userName;
    /**
     * Holds the USR_AUDITORIA column as a string. The delegate test expects "S" for jperez.
     */
    private String auditoria;
    
    /****************************************************************************
     * Constructores
     ****************************************************************************/     
    public UserVO() 
    {
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setAuditoria(String auditoria) {
        this.auditoria = auditoria;
    }

    public String getAuditoria() {
        return auditoria;
    }
}
