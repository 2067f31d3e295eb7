-- Stand-in de la base Oracle del servidor de seguridad (solo para ejecutar y probar):
-- la crea y llena H2 en memoria la primera vez que un bean de stubs/ la consulta.
CREATE TABLE USUARIO (USR_ID NUMERIC PRIMARY KEY, USR_LOGIN VARCHAR(30), USR_RUT_DV VARCHAR(12), USR_NOMBRE VARCHAR(80), USR_AUDITORIA CHAR(1));
CREATE TABLE TESORERIA (TES_CODIGO NUMERIC PRIMARY KEY, TES_NOMBRE VARCHAR(60));
CREATE TABLE USR_TESORERIA (USR_LOGIN VARCHAR(30), APP_ID NUMERIC, TES_CODIGO NUMERIC);
CREATE TABLE ROL (ROL_ID NUMERIC PRIMARY KEY, APP_ID NUMERIC, ROL_NOMBRE VARCHAR(60));
CREATE TABLE USR_ROL (USR_LOGIN VARCHAR(30), ROL_ID NUMERIC, VIGENTE CHAR(1));
CREATE TABLE ACTIVIDAD (ACT_ID NUMERIC PRIMARY KEY, ACT_NOMBRE VARCHAR(60), PRO_RUTA VARCHAR(200), VISIBLE CHAR(1));
CREATE TABLE ROL_ACT (ROL_ID NUMERIC, ACT_ID NUMERIC);

INSERT INTO USUARIO VALUES (1, 'jperez', '12345678-5', 'Juan Pérez', 'S'), (2, 'mrojas', '9876543-3', 'María Rojas', 'N'),
    (3, 'acastro', '11111111-1', 'Ana Castro', 'N');
INSERT INTO TESORERIA VALUES (1, 'Tesorería Regional Metropolitana'), (5, 'Tesorería Regional de Valparaíso'), (8, 'Tesorería Regional del Biobío');
INSERT INTO USR_TESORERIA VALUES ('jperez', 1, 1), ('jperez', 1, 5), ('jperez', 2, 8);
INSERT INTO ROL VALUES (100, 1, 'Consulta'), (200, 1, 'Administrador'), (300, 1, 'Auditor'), (400, 2, 'Operador');
INSERT INTO USR_ROL VALUES ('jperez', 100, '1'), ('jperez', 200, '1'), ('jperez', 300, '0'), ('jperez', 400, '1'), ('acastro', 100, '1');
INSERT INTO ACTIVIDAD VALUES (10, 'Menú', '/seguridad/paginas/*', '0'), (11, 'Consultas', '/seguridad/paginas/consulta.jsp', '0'),
    (12, 'Administración', '/seguridad/paginas/admin.jsp', '1'), (13, 'Auditoría', '/seguridad/paginas/auditoria.jsp', '0'),
    (20, 'Operaciones', '/operaciones/*', '0');
INSERT INTO ROL_ACT VALUES (100, 10), (100, 11), (200, 12), (300, 13), (400, 20);
