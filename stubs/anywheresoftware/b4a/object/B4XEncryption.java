// Stand-in for the B4XEncryption library (anywheresoftware.b4a.object.B4XEncryption), written from this app's callers; not the original library.
package anywheresoftware.b4a.object;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Password-based encryption: AES/GCM with a key from PBKDF2WithHmacSHA1 over a random salt.
 * Output = salt(8) + iv(12) + ciphertext with its 16-byte tag. A wrong password (or changed data)
 * makes Decrypt throw (the tag does not match).
 */
public class B4XEncryption {
	private static final int SALT = 8, IV = 12, ITERATIONS = 1024, KEY_BITS = 128;

	private static SecretKeySpec key(String password, byte[] salt) throws GeneralSecurityException {
		SecretKeyFactory f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
		byte[] k = f.generateSecret(new PBEKeySpec(password.toCharArray(), salt, ITERATIONS, KEY_BITS)).getEncoded();
		return new SecretKeySpec(k, "AES");
	}

	public byte[] Encrypt(byte[] data, String password) throws GeneralSecurityException {
		SecureRandom rnd = new SecureRandom();
		byte[] salt = new byte[SALT], iv = new byte[IV];
		rnd.nextBytes(salt);
		rnd.nextBytes(iv);
		Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
		c.init(Cipher.ENCRYPT_MODE, key(password, salt), new GCMParameterSpec(128, iv));
		byte[] enc = c.doFinal(data);
		byte[] out = new byte[SALT + IV + enc.length];
		System.arraycopy(salt, 0, out, 0, SALT);
		System.arraycopy(iv, 0, out, SALT, IV);
		System.arraycopy(enc, 0, out, SALT + IV, enc.length);
		return out;
	}

	public byte[] Decrypt(byte[] data, String password) throws GeneralSecurityException {
		if (data.length < SALT + IV + 16) throw new GeneralSecurityException("B4XEncryption: data too short.");
		byte[] salt = Arrays.copyOfRange(data, 0, SALT);
		byte[] iv = Arrays.copyOfRange(data, SALT, SALT + IV);
		Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
		c.init(Cipher.DECRYPT_MODE, key(password, salt), new GCMParameterSpec(128, iv));
		return c.doFinal(data, SALT + IV, data.length - SALT - IV);
	}
}
