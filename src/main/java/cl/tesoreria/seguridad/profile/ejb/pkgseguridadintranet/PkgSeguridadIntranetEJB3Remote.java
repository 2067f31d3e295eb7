package cl.tesoreria.seguridad.profile.ejb.pkgseguridadintranet;

import java.math.BigDecimal;

/**
 * Interfaz remota del EJB del paquete PKG_SEGURIDAD_INTRANET del servidor de seguridad.
 */
public interface PkgSeguridadIntranetEJB3Remote 
{
    /**
     * Busca los roles (ROL_ID, ROL_NOMBRE) de un usuario en una aplicación.
     */
    SpSegBuscarRolUsrResult spSegBuscarRolUsr(String userName, String vigente, BigDecimal idApp) throws PkgSeguridadIntranetException;

    /**
     * Busca las actividades (PRO_RUTA, ACT_NOMBRE) de un rol.
     */
    SpSegBuscarActRolResult spSegBuscarActRol(String visible, BigDecimal idRol) throws PkgSeguridadIntranetException;
}
