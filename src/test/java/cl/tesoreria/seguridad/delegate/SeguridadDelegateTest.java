/*
 * Calls SeguridadDelegate directly inside the test JVM, after ServidorPrueba has started the web
 * app and its JNDI entries. Each result is checked against rows of the test database. The cases
 * cover permission maps, treasury lists, user lookups, and role and route lists.
 */
package cl.tesoreria.seguridad.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cl.tesoreria.seguridad.ServidorPrueba;
import cl.tesoreria.seguridad.vo.ActRolVO;
import cl.tesoreria.seguridad.vo.RolUserVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Las llamadas del delegado, que llegan al stand-in por los localizadores y el JNDI de Jetty.
 */
public class SeguridadDelegateTest extends ServidorPrueba 
{
    /**
     * Built with the no-argument constructor. Tests that need a fixed application and user build
     * their own with SeguridadDelegate("1", "jperez").
     */
    private SeguridadDelegate delegate = new SeguridadDelegate();

    @Test
    public void permisos() throws Exception {
        // "10;11G12": los grupos de cada rol vigente; el rol no vigente (13) queda fuera
        HashMap esperado = new HashMap();
        for (String id : new String[] {"10", "11", "12"}) {
            esperado.put(id, id);
        }
        // Each permission id appears as both key and value, whichever role group it came from.
        assertEquals(esperado, delegate.getPermisosUser("1", "jperez"));
        // An empty user name gives null, not an empty map.
        assertNull(delegate.getPermisosUser("1", ""));
        assertEquals(new BigDecimal(10), delegate.getPermisosUserUrl("jperez", "/seguridad/paginas/*"));
        // Only exact route matches count. The wildcard route gives id 10, while a page beneath it
        // gives null.
        assertNull(delegate.getPermisosUserUrl("jperez", "/seguridad/paginas/auditoria.jsp"));
    }

    @Test
    public void tesorerias() throws Exception {
        ArrayList deJperez = new ArrayList(Arrays.asList(new BigDecimal(1), new BigDecimal(5)));
        assertEquals(deJperez, delegate.getTesoreriasUser("1", "jperez"));
        // The constructor supplies the application and user that the no-argument method uses, so
        // both forms give the same list.
        assertEquals(deJperez, new SeguridadDelegate("1", "jperez").getTesoreriasUser());
        assertEquals(Arrays.asList(new BigDecimal(1), new BigDecimal(5), new BigDecimal(8)), delegate.getTesorerias());
    }

    @Test
    public void funcionario() throws Exception {
        assertEquals("jperez", delegate.getRutUser(new BigDecimal(1)).getUserName());
        assertEquals("María Rojas", delegate.getInfoUser("9876543-3").getNombre());
        // getUserIdName looks the user up by login, so it is checked against jperez's RUT.
        assertEquals("12345678-5", delegate.getUserIdName("jperez").getRutDv());
        assertEquals("S", delegate.getAuditoriaFuncionario("jperez").getAuditoria());
    }

    @Test
    public void rolesYUrl() throws Exception {
        // With vigente "0", only the non-current role of jperez, 300, comes back.
        ArrayList roles = delegate.getRolesxUser("jperez", "0", new BigDecimal(1));
        assertEquals(1, roles.size());
        assertEquals(new BigDecimal(300), ((RolUserVO) roles.get(0)).getIdRol());
        ArrayList urls = delegate.getUrlxRol("1", new BigDecimal(200));
        assertEquals("/seguridad/paginas/admin.jsp", ((ActRolVO) urls.get(0)).getUrl());

        // roles vigentes 100 y 200 con actividades visibles "0": solo las de 100
        Map esperado = new HashMap();
        // The expected map goes from route to activity name, the two columns that
        // spSegBuscarActRol returns.
        esperado.put("/seguridad/paginas/*", "Menú");
        esperado.put("/seguridad/paginas/consulta.jsp", "Consultas");
        assertEquals(esperado, new SeguridadDelegate("1", "jperez").getUrlxUser("jperez", new BigDecimal(1)));
    }
}
