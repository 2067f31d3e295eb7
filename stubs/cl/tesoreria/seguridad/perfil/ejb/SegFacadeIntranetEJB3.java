/*
 * Stand-in del EJB SegFacadeIntranetEJB3 del servidor de seguridad, que aquí no se tiene
 * (solo para ejecutar y probar; se compila como fuente de prueba y no va en el war):
 * responde con SQL sobre la base H2 en memoria que crea y llena stubs/seguridad.sql.
 */
package cl.tesoreria.seguridad.perfil.ejb;

import cl.tesoreria.seguridad.perfil.vo.UserVO;
import cl.tesoreria.seguridad.profile.Users;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Properties;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

import org.h2.Driver;

public class SegFacadeIntranetEJB3 implements SegFacadeIntranetEJB3Remote 
{
    private static final String ACT_VIGENTES = " FROM USR_ROL UR JOIN ROL R ON R.ROL_ID = UR.ROL_ID"
            + " JOIN ROL_ACT RA ON RA.ROL_ID = R.ROL_ID JOIN ACTIVIDAD A ON A.ACT_ID = RA.ACT_ID"
            + " WHERE UR.VIGENTE = '1' AND UR.USR_LOGIN = ?";

    private static Connection conexion;

    /**
     * Ejecuta una consulta en la base del stand-in, que se crea y llena en la primera llamada.
     * @return CachedRowSet - las filas obtenidas
     */
    public static synchronized CachedRowSet consultar(String sql, Object... parametros) throws SQLException {
        if (conexion == null) {
            conexion = new Driver().connect("jdbc:h2:mem:seguridad;INIT=RUNSCRIPT FROM 'stubs/seguridad.sql'", new Properties());
        }
        PreparedStatement ps = conexion.prepareStatement(sql);
        for (int i = 0; i < parametros.length; i++) {
            ps.setObject(i + 1, parametros[i]);
        }
        CachedRowSet rs = RowSetProvider.newFactory().createCachedRowSet();
        rs.populate(ps.executeQuery());
        ps.close();
        return rs;
    }

    public BigDecimal getPermisosUserUrl(String userName, String urlCompleta) throws Exception {
        CachedRowSet rs = consultar("SELECT A.ACT_ID" + ACT_VIGENTES + " AND A.PRO_RUTA = ?", userName, urlCompleta);
        return rs.next() ? rs.getBigDecimal(1) : null;
    }

    public String getPermisosUser(BigDecimal idApp, String userName) throws Exception {
        CachedRowSet rs = consultar("SELECT R.ROL_ID, A.ACT_ID" + ACT_VIGENTES + " AND R.APP_ID = ? ORDER BY 1, 2", userName, idApp);
        StringBuffer permisos = new StringBuffer();
        BigDecimal idRol = null;
        while (rs.next()) {
            if (idRol != null) {
                permisos.append(idRol.equals(rs.getBigDecimal(1)) ? ";" : "G");
            }
            idRol = rs.getBigDecimal(1);
            permisos.append(rs.getBigDecimal(2));
        }
        return permisos.toString();
    }

    public ArrayList getTesoreriasUser(BigDecimal idApp, String userName) throws Exception {
        return lista(consultar("SELECT TES_CODIGO FROM USR_TESORERIA WHERE APP_ID = ? AND USR_LOGIN = ? ORDER BY 1", idApp, userName));
    }

    public ArrayList getTesorerias() throws Exception {
        return lista(consultar("SELECT TES_CODIGO FROM TESORERIA ORDER BY 1"));
    }

    public Users getRutUser(BigDecimal userId) throws Exception {
        return usuario("USR_ID", userId);
    }

    public Users getInfoUser(String rutDv) throws Exception {
        return usuario("USR_RUT_DV", rutDv);
    }

    public Users getUserName(String userName) throws Exception {
        return usuario("USR_LOGIN", userName);
    }

    public UserVO getAuditoriaFuncionario(String userName) throws Exception {
        CachedRowSet rs = consultar("SELECT USR_AUDITORIA FROM USUARIO WHERE USR_LOGIN = ?", userName);
        if (!rs.next()) {
            return null;
        }
        UserVO userVO = new UserVO();
        userVO.setUserName(userName);
        userVO.setAuditoria(rs.getString(1));
        return userVO;
    }

    private ArrayList lista(CachedRowSet rs) throws SQLException {
        ArrayList lista = new ArrayList();
        while (rs.next()) {
            lista.add(rs.getBigDecimal(1));
        }
        return lista;
    }

    private Users usuario(String columna, Object valor) throws SQLException {
        CachedRowSet rs = consultar("SELECT USR_ID, USR_LOGIN, USR_RUT_DV, USR_NOMBRE FROM USUARIO WHERE " + columna + " = ?", valor);
        if (!rs.next()) {
            return null;
        }
        Users users = new Users();
        users.setUserId(rs.getBigDecimal(1));
        users.setUserName(rs.getString(2));
        users.setRutDv(rs.getString(3));
        users.setNombre(rs.getString(4));
        return users;
    }
}
