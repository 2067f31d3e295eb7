package cl.tesoreria.seguridad.perfil.ejb;

import cl.tesoreria.seguridad.perfil.vo.UserVO;
import cl.tesoreria.seguridad.profile.Users;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Interfaz remota de la fachada de seguridad de la intranet (EJB del servidor de seguridad).
 */
public interface SegFacadeIntranetEJB3Remote 
{
    /**
     * @return BigDecimal - id de la página si algún rol vigente del usuario la tiene, o null
     */
    BigDecimal getPermisosUserUrl(String userName, String urlCompleta) throws Exception;

    /**
     * @return String - los permisos de cada rol vigente separados por ";", y los roles por "G"
     */
    String getPermisosUser(BigDecimal idApp, String userName) throws Exception;

    /**
     * Raw lists: elements come back as Object, so callers must cast them.
     */
    ArrayList getTesoreriasUser(BigDecimal idApp, String userName) throws Exception;

    ArrayList getTesorerias() throws Exception;

    /**
     * These three lookups return the same Users type and differ only in the key searched: userId,
     * rutDv or userName.
     */
    Users getRutUser(BigDecimal userId) throws Exception;

    Users getInfoUser(String rutDv) throws Exception;

    Users getUserName(String userName) throws Exception;

    UserVO getAuditoriaFuncionario(String userName) throws Exception;
}
