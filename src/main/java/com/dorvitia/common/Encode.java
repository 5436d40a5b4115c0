package com.dorvitia.common;

import java.security.MessageDigest;

/**
 * Encodes a password for storage: the SHA-256 digest of its UTF-8 bytes in
 * lower-case hex, the same text that MariaDB's SHA2(password, 256) gives.
 */
public class Encode {

	public static String encodeString(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
			StringBuffer hex = new StringBuffer();
			for (int i = 0; i < digest.length; i++) {
				hex.append(Integer.toHexString((digest[i] & 0xff) | 0x100).substring(1));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
