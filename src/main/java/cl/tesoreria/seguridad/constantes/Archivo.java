/*
 * Reads one key from profile.properties, opened relative to the working directory, on each call,
 * and returns "-1" when the key is absent.
 */
package cl.tesoreria.seguridad.constantes;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class Archivo {

	public static final String FILE_NAME = "profile.properties";

	public String readPropertiesFile(String strKey) throws IOException {
		String strValor = null;

		FileInputStream fis = new FileInputStream(FILE_NAME);
		Properties prop = new Properties();
		prop.load(fis);
		fis.close();
		strValor = prop.getProperty(strKey, "-1");
		return strValor;
	}

}
