/*
 * Serializable bean for one role of a user, holding the numeric role id and the role name.
 * getRolesxUser returns a list of these, one per role row found.
 */
package cl.tesoreria.seguridad.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class RolUserVO implements Serializable 
{
    /****************************************************************************
     * Atributos
     ****************************************************************************/
    private BigDecimal bigIdRol;
    private String strNombreRol;
    
    /****************************************************************************
     * Constructores
     ****************************************************************************/     
    public RolUserVO() 
    {
    }

    /**
     * Stores the ROL_ID value. The delegate test expects 300 for jperez in application 1 when
     * asking with vigente "0".
     */
    public void setIdRol(BigDecimal bigIdRol) {
        this.bigIdRol = bigIdRol;
    }

    public BigDecimal getIdRol() {
        return bigIdRol;
    }

    public void setNombreRol(String strNombreRol) {
        this.strNombreRol = strNombreRol;
    }
}
