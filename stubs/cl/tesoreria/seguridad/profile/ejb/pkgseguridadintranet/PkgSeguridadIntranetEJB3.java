/*
 * Stand-in del EJB PkgSeguridadIntranetEJB3 del servidor de seguridad, que aquí no se tiene
 * (solo para ejecutar y probar; se compila como fuente de prueba y no va en el war):
 * los procedimientos del paquete como SQL sobre la base H2 de stubs/seguridad.sql.
 */
package cl.tesoreria.seguridad.profile.ejb.pkgseguridadintranet;

import cl.tesoreria.seguridad.perfil.ejb.SegFacadeIntranetEJB3;

import java.math.BigDecimal;
import java.sql.SQLException;

import javax.sql.RowSet;

public class PkgSeguridadIntranetEJB3 implements PkgSeguridadIntranetEJB3Remote 
{
    public SpSegBuscarRolUsrResult spSegBuscarRolUsr(String userName, String vigente, BigDecimal idApp) throws PkgSeguridadIntranetException {
        try {
            return new SpSegBuscarRolUsrResult(BigDecimal.ZERO, new RowSet[] {SegFacadeIntranetEJB3.consultar(
                    "SELECT R.ROL_ID, R.ROL_NOMBRE FROM USR_ROL UR JOIN ROL R ON R.ROL_ID = UR.ROL_ID"
                    + " WHERE UR.USR_LOGIN = ? AND UR.VIGENTE = ? AND R.APP_ID = ? ORDER BY 1", userName, vigente, idApp)});
        } catch (SQLException e) {
            throw new PkgSeguridadIntranetException(e);
        }
    }

    public SpSegBuscarActRolResult spSegBuscarActRol(String visible, BigDecimal idRol) throws PkgSeguridadIntranetException {
        try {
            return new SpSegBuscarActRolResult(BigDecimal.ZERO, new RowSet[] {SegFacadeIntranetEJB3.consultar(
                    "SELECT A.PRO_RUTA, A.ACT_NOMBRE FROM ROL_ACT RA JOIN ACTIVIDAD A ON A.ACT_ID = RA.ACT_ID"
                    + " WHERE A.VISIBLE = ? AND RA.ROL_ID = ? ORDER BY A.ACT_ID", visible, idRol)});
        } catch (SQLException e) {
            throw new PkgSeguridadIntranetException(e);
        }
    }
}
