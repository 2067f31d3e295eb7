package cl.tesoreria.seguridad.delegate;

import cl.tesoreria.seguridad.locator.SeguridadLocator;
import cl.tesoreria.seguridad.locator.SeguridadLocatorIntra;
import cl.tesoreria.seguridad.perfil.vo.UserVO;
import cl.tesoreria.seguridad.profile.Users;
import cl.tesoreria.seguridad.profile.ejb.pkgseguridadintranet.PkgSeguridadIntranetException;
import cl.tesoreria.seguridad.profile.ejb.pkgseguridadintranet.SpSegBuscarActRolResult;
import cl.tesoreria.seguridad.profile.ejb.pkgseguridadintranet.SpSegBuscarRolUsrResult;
import cl.tesoreria.seguridad.vo.ActRolVO;
import cl.tesoreria.seguridad.vo.RolUserVO;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.sql.RowSet;

/**
 * Wraps the security EJB facades; every method goes to the remote service and nothing is cached
 * here.
 */
public class SeguridadDelegate {

	private String idApp =null;
	private String userName = null;
	private SeguridadLocator locator;
	private SeguridadLocatorIntra locatorIntra;
	
	/**
	 * The idApp and userName kept here are used only by the no-argument getTesoreriasUser().
	 */
	public SeguridadDelegate(String idApp, String userName) {
        this.idApp = idApp;
        this.userName = userName;                
        locator = new SeguridadLocator();
        locatorIntra = new SeguridadLocatorIntra();
    }	
	
	public SeguridadDelegate() {
        locator = new SeguridadLocator();
        locatorIntra = new SeguridadLocatorIntra();
    }
	
	/**
     * Obtiene los permisos asignados a un usuario para una aplicacion especifica.
     * @param idApp - Id de la aplicacion
     * @param userName - Id de usuario 
     * @return Map - Una colección Map que contiene los códigos de los permisos asignados al usuario.
     */	
	public HashMap getPermisosUser(String idApp, String userName) throws Exception {
		HashMap hashId = new HashMap();
		// May return null when idApp or userName is null or empty.
		hashId = getValues(idApp,userName);
		return hashId;
	}
	
	public BigDecimal getPermisosUserUrl(String userName, String urlCompleta) throws Exception {
		BigDecimal pageId = null;		
		// FilterProfile treats a null result as no permission for that URL.
		pageId = locator.getSegFacadeIntranetEJB3().getPermisosUserUrl(userName, urlCompleta);		
		return pageId;
	}
	/**
     * Obtiene los permisos del usuario en una arreglo de uso general.
     * @param idApp - Id de la aplicacion
     * @param userName - Id de usuario 
     * @return HashMap - los códigos de permiso, o null si faltan idApp o userName
     */
	private HashMap getValues(String idApp, String userName)throws Exception {
			String strId = null;
			HashMap hashId = null;
			// Both values must be non-empty, and idApp must parse as a decimal number or the
			// BigDecimal constructor throws.
			if(idApp != null && !idApp.equals("") && userName != null && !userName.equals("")) {
					strId = locator.getSegFacadeIntranetEJB3().getPermisosUser(new BigDecimal(idApp), userName);		
					// Codes come grouped by "G" and separated by ";"; for example "1;2G3;" gives
					// the groups "1;2" and "3;", and then the codes 1, 2 and 3.
					String[] arrayG = strId.split("G");						
					hashId = new HashMap();
					for( int i = 0; i < arrayG.length; i++ ) {						
						String[] array1 = arrayG[i].split(";");
						for(int j = 0; j < array1.length; j++){
							// Empty pieces are skipped and repeated codes collapse into one entry;
							// each code is also its own value, which Grant.isAllowed depends on.
							if( !array1[j].equals("") ) hashId.put(array1[j], array1[j]);
						}						
					}		
					return hashId;
			}
			return null;
	}
	
	/**
     * Obtiene los privilegios de un usuario específico asociados a una o más tesorerías.
     * @param idApp - id de la aplicación
     * @param userName - ID del usuario  
     * @return ArrayList - una lista con los privilegios en tesorerías
     * @throws Exception
     */	
	public ArrayList getTesoreriasUser(String idApp, String userName) throws Exception {				
            ArrayList listaTesoUser = new ArrayList();            
			listaTesoUser = locator.getSegFacadeIntranetEJB3().getTesoreriasUser(new BigDecimal(idApp), userName);
			return listaTesoUser;
	}
	
	/**
     * Obtiene los privilegios en tesorerías del usuario y la aplicación dados al construir el delegado.
     * @return ArrayList - una lista con los privilegios en tesorerías
     * @throws Exception
     */	
	public ArrayList getTesoreriasUser() throws Exception {				
            ArrayList listaTesoUser = new ArrayList();            
			// Needs the two-argument constructor; with the no-argument one idApp is null and new
			// BigDecimal throws.
			listaTesoUser = locator.getSegFacadeIntranetEJB3().getTesoreriasUser(new BigDecimal(idApp), userName);
			return listaTesoUser;
	}
	
	/**
     * Obtiene todas las Tesorerías disponibles.
     * @return ArrayList - una arreglo con las tesorerías
     * @throws Exception
     */	
	public ArrayList getTesorerias() throws Exception {		
		ArrayList lista = new ArrayList();
		lista = locator.getSegFacadeIntranetEJB3().getTesorerias();
		return lista;
	}
	
	/**
     * Obtiene la información de funcionario para un UserID específico.
     * @param userId - Id del usuario 
     * @return Users - Información del funcionario.
     * @throws Exception
     */	
	public Users getRutUser(BigDecimal userId) throws Exception {
		return locator.getSegFacadeIntranetEJB3().getRutUser(userId);
	}	
	
	/**
     * Obtiene la información de funcionario para un RUT específico.
     * @param rutDv - RUT con dígito verificador del usuario 
     * @return Users - Información del funcionario.
     * @throws Exception
     */	
	public Users getInfoUser(String rutDv) throws Exception {
		return locator.getSegFacadeIntranetEJB3().getInfoUser(rutDv);
	}
	
	public Users getUserIdName(String userName) throws Exception {
		return locator.getSegFacadeIntranetEJB3().getUserName(userName);
	}
	
	/**
     * Obtiene la configuración de auditoría para un funcionario.
     * @param userName - nombre de usuario
     * @return UserVO - Información de auditoría.
     * @throws Exception
     */
	public UserVO getAuditoriaFuncionario(String userName) throws Exception {
		UserVO userVO = new UserVO();
		userVO = locator.getSegFacadeIntranetEJB3().getAuditoriaFuncionario(userName);				
		return userVO;
	}	
	
	public ArrayList getRolesxUser(String strUserName, String strEvigente, BigDecimal bigIdApp) throws Exception {		
        BigDecimal codError = null;
        ArrayList arrayList = new ArrayList();
        RowSet rs = null;
        try {
        	// Only the first row set of the result is read.
        	SpSegBuscarRolUsrResult segResult = locatorIntra.getPkgSeguridadIntranetEJB3().spSegBuscarRolUsr(strUserName, strEvigente, bigIdApp);                                               
            codError = segResult.getOCodError();                                
              // A non-zero error code returns an empty list instead of throwing, so callers cannot
              // tell it apart from a user with no roles.
              if( codError.equals( new BigDecimal( 0 ) )) {
				  if( segResult.getRowSetCount() > 0 ) {							
				  	rs = segResult.getRowSet( 0 );
				  }									
                  while( rs != null && rs.next() ) {
					 RolUserVO rolUserVO = new RolUserVO();
					 System.out.println("Rol_Id::"+rs.getBigDecimal("ROL_ID"));
					 System.out.println("Rol_Nombre::"+rs.getString("ROL_NOMBRE"));
					 rolUserVO.setIdRol(rs.getBigDecimal("ROL_ID"));
					 rolUserVO.setNombreRol(rs.getString("ROL_NOMBRE"));					 	
					 arrayList.add(rolUserVO);                         
                  }						  	
				  return arrayList; 
              } else {
        		return arrayList;
              }
		} catch( PkgSeguridadIntranetException e ) {						
			e.printStackTrace();
			SQLException se = (SQLException) e.getCause();  
			System.out.println("\nERROR_CODE = "+se.getErrorCode()+"\nMESSAGE="+se.getMessage()+"\n");										
			// Only the message is kept; the original exception is not attached as the cause.
			throw new Exception( e.getMessage() );
        } catch( Exception e ) {
        	e.printStackTrace();
            throw new Exception( e );
        } finally {
        	// Runs on every path, including when reading a row throws.
        	if( rs != null ) rs.close();
        }
	}
	
	/**
     * Obtiene las URL asociadas a un rol.
     * @param strVisible - indicador de visibilidad
     * @param bigIdRol - IDRol  
     * @return ArrayList - una lista con las URL asociadas al rol.
     * @throws Exception
     */	
	public ArrayList getUrlxRol(String strVisible, BigDecimal bigIdRol) throws Exception {		
        BigDecimal codError = null;
        ArrayList arrayList = new ArrayList();
        RowSet rs = null;
        try {
        	SpSegBuscarActRolResult segResult = locatorIntra.getPkgSeguridadIntranetEJB3().spSegBuscarActRol(strVisible, bigIdRol);                                               
            codError = segResult.getOCodError();                                
              // As in getRolesxUser, a non-zero error code gives an empty list.
              if( codError.equals( new BigDecimal( 0 ) )) {
				  if( segResult.getRowSetCount() > 0 ) {							
				  	rs = segResult.getRowSet( 0 );
				  }									
                  while( rs != null && rs.next() ) {
					 ActRolVO actRolVO = new ActRolVO();
					 actRolVO.setUrl(rs.getString("PRO_RUTA"));
					 actRolVO.setNombreUrl(rs.getString("ACT_NOMBRE"));
					 arrayList.add(actRolVO);                         
                  }						  	
				  return arrayList; 
              } else {
        		return arrayList;
              }
		} catch( PkgSeguridadIntranetException e ) {						
			e.printStackTrace();
			SQLException se = (SQLException) e.getCause();  
			System.out.println("\nERROR_CODE = "+se.getErrorCode()+"\nMESSAGE="+se.getMessage()+"\n");										
			throw new Exception( e.getMessage() );
        } catch( Exception e ) {
        	e.printStackTrace();
            throw new Exception( e );
        } finally {
        	if( rs != null ) rs.close();
        }
	}
	
	/**
	 * Builds a map from URL (PRO_RUTA) to its name over all roles returned for the user; when two
	 * roles share a URL, the name from the later role wins.
	 */
	public Map getUrlxUser(String strUserName, BigDecimal bigIdApp) throws Exception {		
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        Map hMap = new HashMap();
        // The "1" flag here and the "0" flag below are passed unchanged to the stored procedures.
        arrayList = getRolesxUser(strUserName, "1", bigIdApp);
		for(int i=0; i<arrayList.size(); i++){
			RolUserVO rolUserVO = new RolUserVO();
			rolUserVO = (RolUserVO)arrayList.get(i);			
			arrayList2 = getUrlxRol("0",rolUserVO.getIdRol());			
            for(int j=0; j<arrayList2.size(); j++){
            	ActRolVO actRolVO = new ActRolVO();
                actRolVO = (ActRolVO)arrayList2.get(j);
                hMap.put(actRolVO.getUrl(),actRolVO.getStrNombreUrl());
            }
		}
        return hMap;
	}
}
