/*
 * Encrypts and decrypts strings, byte arrays and files with DES, and also computes SHA-1 digests.
 * The key is a static field that the string methods overwrite on each call. encrypt and decrypt
 * build a fresh SecretKey and Cipher from that key every time, and the other methods call them or
 * repeat the same setup. Text passes through UTF-8 and Base64 so ciphertext can travel as a
 * string. Files are handled in 1024-byte chunks, either through cipher streams or, in the Base64
 * variant, by encrypting each chunk on its own.
 */
package com.telrodex.util;

import android.util.Base64;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加密、解密工具
 * 
 */
public class DESUtil {
	/**
	 * Used for string bytes and when reading Base64 text back; the key bytes in encrypt and
	 * decrypt use the platform default charset instead.
	 */
	private static String charset = "UTF-8";
	/**
	 * Shared by every method. encryptString and decryptString replace it, so later calls to
	 * encrypt, decrypt or any file method use whichever key was passed last.
	 */
	public static String key = "YOUR_DES_KEY";

	public static String encryptString(String toBeEncrypt, String key) {
		DESUtil.key = key;
		if (toBeEncrypt != null && toBeEncrypt.length() > 0) {
			try {
				// DESKeySpec uses the first 8 key bytes and throws if there are fewer. Any failure
				// here returns null, while null or empty input is returned unchanged.
				toBeEncrypt = Base64.encodeToString(encrypt(toBeEncrypt.getBytes(charset)), Base64.DEFAULT);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return toBeEncrypt;
	}

	public static String decryptString(String toBeDecrypt, String key) {
		DESUtil.key = key;
		if (toBeDecrypt != null && toBeDecrypt.length() > 0) {
			try {
				// On failure the input Base64 text itself is returned, not null as in
				// encryptString.
				toBeDecrypt = new String(decrypt(Base64.decode(toBeDecrypt, Base64.DEFAULT)), charset);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return toBeDecrypt;
	}

	public static byte[] encrypt(byte[] buf) throws Exception {
		byte[] result = null;
		try {
			SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
			byte[] keyBuf = key.getBytes();
			// A new key and cipher are built on each call, so the only state shared between calls
			// is the static key.
			SecretKey secretKey = factory.generateSecret(new DESKeySpec(keyBuf));
			Cipher cp = Cipher.getInstance("DES");
			cp.init(Cipher.ENCRYPT_MODE, secretKey);
			result = cp.doFinal(buf);
		} catch (Exception e) {
			throw e;
		}
		return result;
	}

	public static byte[] decrypt(byte[] buf) throws Exception {
		byte[] result = null;
		try {
			SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
			byte[] keyBuf = key.getBytes();
			SecretKey secretKey = factory.generateSecret(new DESKeySpec(keyBuf));
			Cipher cp = Cipher.getInstance("DES");
			cp.init(Cipher.DECRYPT_MODE, secretKey);
			result = cp.doFinal(buf);
		} catch (Exception e) {
			throw e;
		}
		return result;
	}

	public static byte[] sha1(byte[] bts) throws Exception {
		// Returns the 20-byte SHA-1 digest of bts, and exceptions are passed on to the caller.
		byte[] result = null;
		try {
			// initial an sha-1 instance
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			// reset
			md.reset();
			// set byte to be calculate
			md.update(bts);
			// calculate sha-1
			result = md.digest();
		} catch (Exception e) {
			throw e;
		}
		return result;
	}

	public byte[] encryptToBase64(byte[] buffer) {
		byte[] result = null;
		if (buffer != null && buffer.length > 0) {
			try {
				// Base64.DEFAULT breaks lines every 76 characters, so the result contains newline
				// bytes; null or empty input, or a failed encryption, gives null.
				result = Base64.encode(encrypt(buffer), Base64.DEFAULT);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public byte[] decryptFromBase64(byte[] buffer) {
		byte[] result = null;
		if (buffer != null && buffer.length > 0) {
			try {
				// Treats the bytes as UTF-8 Base64 text before decoding; returns null for empty
				// input or when decoding or decryption fails.
				String string = new String(buffer, charset);
				byte[] temp = Base64.decode(string, Base64.DEFAULT);
				temp = decrypt(temp);
				result = temp;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public void encryptFile(String sourceFile, String destinationFile) throws Exception {
		// 把sourceFile加密后保存为destinationFile
		InputStream is = null;
		OutputStream out = null;
		CipherInputStream cis = null;
		try {
			SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
			byte[] keyBuf = key.getBytes();
			SecretKey secretKey = factory.generateSecret(new DESKeySpec(keyBuf));
			Cipher cp = Cipher.getInstance("DES");
			cp.init(Cipher.ENCRYPT_MODE, secretKey);
			is = new FileInputStream(sourceFile);
			out = new FileOutputStream(destinationFile);
			// CipherInputStream encrypts as it is read, so plaintext is pulled through the cipher
			// and the ciphertext is written as is; the final block comes out when the input
			// reaches its end.
			cis = new CipherInputStream(is, cp);
			byte[] buffer = new byte[1024];
			int r;
			while ((r = cis.read(buffer)) > 0) {
				out.write(buffer, 0, r);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			cis.close();
			is.close();
			out.close();
		}
	}

	public void decryptFile(String sourceFile, String destinationFile) throws Exception {
		InputStream is = null;
		OutputStream out = null;
		CipherOutputStream cos = null;
		try {
			SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
			byte[] keyBuf = key.getBytes();
			SecretKey secretKey = factory.generateSecret(new DESKeySpec(keyBuf));
			Cipher cp = Cipher.getInstance("DES");
			cp.init(Cipher.DECRYPT_MODE, secretKey);
			byte[] buffer = new byte[1024];
			is = new FileInputStream(sourceFile);
			out = new FileOutputStream(destinationFile);
			// Here the cipher is on the output side: raw ciphertext is read, and
			// CipherOutputStream writes plaintext. Its last block is emitted when cos is closed,
			// which also closes out.
			cos = new CipherOutputStream(out, cp);
			int r;
			while ((r = is.read(buffer)) >= 0) {
				cos.write(buffer, 0, r);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			cos.close();
			is.close();
			out.close();
		}
	}

	public void encryptFileBase64(String sourceFile, String destinationFile) {
		InputStream is = null;
		OutputStream os = null;
		try {
			is = new FileInputStream(sourceFile);
			os = new FileOutputStream(destinationFile);

			byte[] buffer = new byte[1024];
			int r;
			while ((r = is.read(buffer)) > 0) {
				// Each chunk of up to 1024 bytes is encrypted and Base64-encoded on its own, so
				// decryptFileBase64 must read it back at the same chunk boundaries. For example, a
				// 1500-byte file becomes two blocks, from 1024 and 476 plaintext bytes.
				byte[] temp = encryptToBase64(Arrays.copyOf(buffer, r));
				os.write(temp);
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (os != null)
					os.close();
				if (is != null)
					is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void decryptFileBase64(String sourceFile, String destinationFile) {
		InputStream is = null;
		OutputStream os = null;
		try {
			is = new FileInputStream(sourceFile);
			os = new FileOutputStream(destinationFile);

			// encryptFileBase64 的每 1024 字节加密成 1032 字节，其 Base64（每 76 字符换行）正好 1395 字节
			byte[] buffer = new byte[1395];
			int r;
			while ((r = is.read(buffer)) > 0) {
				// A chunk that fails to decode or decrypt gives null and is skipped, so nothing is
				// written for it; the last, shorter block arrives as the remainder of the file.
				byte[] temp = decryptFromBase64(Arrays.copyOf(buffer, r));
				if (temp != null) {
					os.write(temp);
				}
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (os != null)
					os.close();
				if (is != null)
					is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
