/*
 * Looks up the remote intranet security package bean through a JNDI name of the form
 * bean#interface. The proxy is kept in a field and reused by later calls on the same instance.
 */
package cl.tesoreria.seguridad.locator;

import cl.tesoreria.seguridad.profile.ejb.pkgseguridadintranet.PkgSeguridadIntranetEJB3Remote;

import javax.naming.Context;
import javax.naming.InitialContext;

public class SeguridadLocatorIntra 
{
    
    private PkgSeguridadIntranetEJB3Remote pkgSeguridadIntranetEJB3Remote;
    
    public PkgSeguridadIntranetEJB3Remote getPkgSeguridadIntranetEJB3() throws Exception
    {
        
        // Null means no lookup has succeeded yet; a lookup that throws leaves the field null.
        if(pkgSeguridadIntranetEJB3Remote == null) {
           Context context = new InitialContext();
           pkgSeguridadIntranetEJB3Remote =
                   (PkgSeguridadIntranetEJB3Remote) context.lookup("cl.tesoreria.seguridad.profile.ejb.pkgseguridadintranet.PkgSeguridadIntranetEJB3#cl.tesoreria.seguridad.profile.ejb.pkgseguridadintranet.PkgSeguridadIntranetEJB3Remote");
        }
        return pkgSeguridadIntranetEJB3Remote;
    }
}
