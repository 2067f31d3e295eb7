/*
 * Serializable value object that holds a URL and its display name, with plain getters and setters
 * for passing between layers.
 */
package cl.tesoreria.seguridad.vo;

import java.io.Serializable;

public class ActRolVO implements Serializable 
{
    /****************************************************************************
     * Atributos
     ****************************************************************************/
    private String strUrl;
    private String strNombreUrl;
    
    /****************************************************************************
     * Constructores
     ****************************************************************************/     
    public ActRolVO() 
    {
    }

    public void setUrl(String strUrl) {
        this.strUrl = strUrl;
    }

    public String getUrl() {
        return strUrl;
    }

    public void setNombreUrl(String strNombreUrl) {
        this.strNombreUrl = strNombreUrl;
    }

    /**
     * Under JavaBeans naming this getter exposes the property strNombreUrl, while setNombreUrl
     * writes nombreUrl, so bean tools see them as two separate properties.
     */
    public String getStrNombreUrl() {
        return strNombreUrl;
    }
}
