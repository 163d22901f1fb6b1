/*
 * Reads a whole file or stream into a String: fileToString opens the file, and streamToString
 * collects every byte through copyStream, then decodes them with the given charset.
 */
package com.cynovex.libs.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

	public static String fileToString(File file) {
		return fileToString(file, "UTF-8");
	}

	public static String fileToString(File file, String encode) {
		String oRet = null;

		InputStream mInputStream = null;

		try {
			mInputStream = new FileInputStream(file);
			oRet = streamToString(mInputStream, encode);

		} catch (Exception e) {
			// Any failure, such as a missing file or an unknown charset, is printed and swallowed,
			// so callers get null instead of an exception.
			e.printStackTrace();
		} finally {
			if (mInputStream != null) {
				try {
					mInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return oRet;
	}

	public static String streamToString(InputStream mInputStream, String encode) {
		ByteArrayOutputStream sos = new ByteArrayOutputStream();
		String oRet = null;

		try {
			copyStream(mInputStream, sos);
			oRet = new String(sos.toByteArray(), encode);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (sos != null) {
				try {
					sos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return oRet;
	}

	public static void copyStream(InputStream is, OutputStream os)
			throws IOException {

		byte[] b = new byte[1024];
		int len;
		// Writes only len bytes per pass, since the final chunk may not fill the 1024-byte buffer;
		// -1 marks end of stream.
		while ((len = is.read(b)) != -1) {
			os.write(b, 0, len);
		}
		os.flush();
	}

}
