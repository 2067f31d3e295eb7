package cl.tesoreria.seguridad.encoder;

import java.io.UnsupportedEncodingException;

public class Base64 
{
    /**
     * Decodifica un texto en Base64.
     * @param strCodificado - texto en Base64
     * @return String - el texto decodificado (UTF-8)
     * @throws UnsupportedEncodingException
     * @throws IllegalArgumentException - si el texto no está en Base64
     */
    public static String decode(String strCodificado) throws UnsupportedEncodingException {
        // Uses the basic decoder, so URL-safe characters or line breaks in the input throw
        // IllegalArgumentException.
        return new String(java.util.Base64.getDecoder().decode(strCodificado), "UTF-8");
    }
}
