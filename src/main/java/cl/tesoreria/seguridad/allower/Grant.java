package cl.tesoreria.seguridad.allower;

import java.io.IOException;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Grant extends HttpServlet{
	
	public void doGet(HttpServletRequest peticion, HttpServletResponse respuesta)
     throws ServletException, IOException {
	}
     /**
      * Verifica si el usuario está autorizado a ejecutar una acción 
      * @param id - 'id' de la acción solicitada
      * @param peticion - Request Manager del servlet
      * @return boolean - true: autorizado, false: no autorizado
      */
     public static boolean isAllowed(String id, HttpServletRequest peticion){
    	HashMap hMap = null;
		// getSession() creates a session when none exists; a new session has no "hashId"
		// attribute, so the result is false.
		hMap = (HashMap)peticion.getSession().getAttribute("hashId");	
		if(hMap != null && !hMap.isEmpty()){
			if(hMap.get(id)!=null){
				// Codes are stored with themselves as value, so the id must be a key and also
				// equal the value stored under it.
				if(hMap.get(id).equals(id)) return true; 
			    else return false;
			}
			else return false;
		}
		else return false;
    }
}
