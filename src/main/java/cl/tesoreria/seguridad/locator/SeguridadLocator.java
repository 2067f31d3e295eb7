/*
 * Obtains the remote security facade bean through JNDI the first time it is asked for and caches
 * it, so each locator instance performs the lookup once.
 */
package cl.tesoreria.seguridad.locator;

import cl.tesoreria.seguridad.perfil.ejb.SegFacadeIntranetEJB3Remote;

import javax.naming.Context;
import javax.naming.InitialContext;

public class SeguridadLocator 
{
    
    private SegFacadeIntranetEJB3Remote segFacadeIntranetEJB3Remote;
    
    public SegFacadeIntranetEJB3Remote getSegFacadeIntranetEJB3() throws Exception
    {
    
        // A failed lookup throws before the field is assigned, so the next call tries again.
        if(segFacadeIntranetEJB3Remote == null) {
           Context context = new InitialContext();
           segFacadeIntranetEJB3Remote =
                   (SegFacadeIntranetEJB3Remote) context.lookup("cl.tesoreria.seguridad.perfil.ejb.SegFacadeIntranetEJB3#cl.tesoreria.seguridad.perfil.ejb.SegFacadeIntranetEJB3Remote");
        }
        return segFacadeIntranetEJB3Remote;
    }
}
