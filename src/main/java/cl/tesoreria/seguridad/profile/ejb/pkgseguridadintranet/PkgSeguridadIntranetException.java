package cl.tesoreria.seguridad.profile.ejb.pkgseguridadintranet;

import java.sql.SQLException;

/**
 * Error del paquete PKG_SEGURIDAD_INTRANET; su causa es la SQLException de la base de datos.
 */
public class PkgSeguridadIntranetException extends Exception 
{
    /**
     * Only accepts a SQLException, so every cause is a database error.
     */
    public PkgSeguridadIntranetException(SQLException cause) {
        super(cause);
    }
}
