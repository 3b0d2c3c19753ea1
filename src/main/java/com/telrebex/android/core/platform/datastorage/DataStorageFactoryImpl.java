/*
 * Stores data in files under a fixed root path, optionally encrypted with a random data key that
 * is kept in a password file sealed under the user's password. createDataPassword and
 * openDataPassword return a FilePassword holding the raw key; createDataStorage and
 * openDataStorage turn that key, or null for no encryption, into a FileStorage. A FileStorage
 * opens its RandomAccessFile lazily, so one made by createDataStorage needs create before reading
 * or writing, while one from openDataStorage can be read at once. Every read and write passes
 * through crypt, and every public FileStorage method is synchronized on the instance.
 */
package com.telrebex.android.core.platform.datastorage;

import com.telrebex.common.core.bl.datasource.DataStoreEncryptionType;
import com.telrebex.common.core.bl.datastorage.DataPassword;
import com.telrebex.common.core.bl.datastorage.DataStorage;
import com.telrebex.common.core.bl.datastorage.DataStorageFactory;
import com.telrebex.common.toolkit.bl.encryption.EncryptionException;
import com.telrebex.common.toolkit.bl.encryption.UnsupportedEncryptionTypeException;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputNotFoundException;
import com.telrebex.common.toolkit.platform.ErrorCodes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Data storage in files named by the root path plus the given name.
 * <p>
 * A data password file holds a random AES key (128 bits for encryption type 1, 256 bits for
 * type 2) sealed with AES-GCM under a key derived from the user's password (PBKDF2 with
 * HMAC-SHA1, a random salt and 10000 rounds): a version byte, the type, the salt (16 bytes), the
 * nonce (12 bytes) and the sealed key. A wrong password fails to open it with
 * ERR_ENCRYPTION_INVALID_PASSWORD. A storage opened with a data password is encrypted with that
 * key in AES-CTR, the counter being the number of the 16-byte block, so any byte range can be read
 * and written on its own; without one it is stored as is.
 */
public class DataStorageFactoryImpl implements DataStorageFactory
{
	/**
	 * First byte of every password file; openDataPassword rejects any other value with the same
	 * error as a wrong password.
	 */
	private static final int VERSION = 1;
	private static final int SALT_LENGTH = 16;
	private static final int NONCE_LENGTH = 12;
	/**
	 * PBKDF2 iteration count; it is not stored in the file, so changing it makes existing password
	 * files unopenable.
	 */
	private static final int ROUNDS = 10000;

	/**
	 * One generator shared by all instances supplies data keys, salts and nonces.
	 */
	private static final SecureRandom s_random = new SecureRandom();

	private final String m_rootPath;

	public DataStorageFactoryImpl(String rootPath)
	{
		m_rootPath = rootPath;
	}

	/**
	 * Plain concatenation, so the root path must end with a separator: root "/data/x/" and name
	 * "db" give "/data/x/db".
	 */
	private File file(String name)
	{
		return new File(m_rootPath + name);
	}

	public DataPassword createDataPassword(String path, String password, int level) throws IOException, EncryptionException
	{
		int keyLength;
		switch (level) {
		case DataStoreEncryptionType.AES128:
			keyLength = 16;
			break;
		case DataStoreEncryptionType.AES256:
			keyLength = 32;
			break;
		default:
			// A level inside the TYPES table is reported by its name, one outside it, such as -1,
			// by its number.
			throw new UnsupportedEncryptionTypeException(level >= 0 && level < DataStoreEncryptionType.TYPES.length ? DataStoreEncryptionType.TYPES[level] : Integer.toString(level));
		}
		byte[] key = new byte[keyLength];
		s_random.nextBytes(key);
		// The file is written before the password is returned, so a failing write leaves the
		// caller with no DataPassword.
		FilePassword dataPassword = new FilePassword(file(path), level, key);
		dataPassword.save(password);
		return dataPassword;
	}

	public DataPassword openDataPassword(String path, String password) throws IOException, EncryptionException
	{
		File file = file(path);
		if (!file.exists()) {
			throw new InputNotFoundException(path);
		}
		byte[] data;
		try {
			data = Files.readAllBytes(file.toPath());
		}
		catch (java.io.IOException e) {
			throw new IOException("Cannot read " + path, e);
		}
		// At least 30 bytes are needed: version, type, 16 salt and 12 nonce. An empty sealed part
		// passes this check but then fails GCM authentication, giving the same error.
		if (data.length < 2 + SALT_LENGTH + NONCE_LENGTH || data[0] != VERSION) {
			throw new EncryptionException(ErrorCodes.ERR_ENCRYPTION_INVALID_PASSWORD);
		}
		// The type byte is taken as stored; the key length comes from the decrypted key itself.
		int level = data[1];
		byte[] salt = Arrays.copyOfRange(data, 2, 2 + SALT_LENGTH);
		byte[] nonce = Arrays.copyOfRange(data, 2 + SALT_LENGTH, 2 + SALT_LENGTH + NONCE_LENGTH);
		byte[] sealed = Arrays.copyOfRange(data, 2 + SALT_LENGTH + NONCE_LENGTH, data.length);
		byte[] key;
		try {
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			// Same derivation as save: PBKDF2 over the stored salt, then a 128-bit tag checked
			// with the stored nonce.
			cipher.init(Cipher.DECRYPT_MODE, passwordKey(password, salt), new GCMParameterSpec(128, nonce));
			key = cipher.doFinal(sealed);
		}
		catch (GeneralSecurityException e) {
			// A wrong password fails the authentication of the sealed key.
			throw new EncryptionException(ErrorCodes.ERR_ENCRYPTION_INVALID_PASSWORD);
		}
		// The result keeps the file, so a later changePassword rewrites this same file with the
		// same data key.
		return new FilePassword(file, level, key);
	}

	public DataStorage createDataStorage(String path, DataPassword dataPassword) throws IOException
	{
		// Nothing is written here; the file exists only after FileStorage.create, since open
		// refuses a missing file.
		return new FileStorage(file(path), key(dataPassword));
	}

	public DataStorage openDataStorage(String path, DataPassword dataPassword) throws IOException
	{
		File file = file(path);
		if (!file.exists()) {
			throw new InputNotFoundException(path);
		}
		return new FileStorage(file, key(dataPassword));
	}

	private static byte[] key(DataPassword dataPassword)
	{
		// A non-null password must be a FilePassword from this factory, or the cast fails; null
		// means unencrypted storage.
		return dataPassword == null ? null : ((FilePassword)dataPassword).m_key;
	}

	private static SecretKeySpec passwordKey(String password, byte[] salt) throws GeneralSecurityException
	{
		// A null password is derived as the empty string; the 256-bit result makes the sealing
		// AES-256-GCM whatever the data key's length.
		PBEKeySpec spec = new PBEKeySpec((password == null ? "" : password).toCharArray(), salt, ROUNDS, 256);
		byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
		spec.clearPassword();
		return new SecretKeySpec(key, "AES");
	}

	/**
	 * A data key kept in a password file.
	 */
	private static final class FilePassword implements DataPassword
	{
		private final File m_file;
		private final int m_level;
		/**
		 * Raw data key, read by the outer key method when a storage is built; it stays in memory
		 * for the life of this object.
		 */
		final byte[] m_key;

		FilePassword(File file, int level, byte[] key)
		{
			m_file = file;
			m_level = level;
			m_key = key;
		}

		/**
		 * Writes the key sealed under password, with a new salt and nonce.
		 */
		void save(String password) throws IOException
		{
			// A fresh salt and nonce on every save mean resealing the same key never repeats a
			// derived key and nonce pair.
			byte[] salt = new byte[SALT_LENGTH];
			byte[] nonce = new byte[NONCE_LENGTH];
			s_random.nextBytes(salt);
			s_random.nextBytes(nonce);
			try {
				Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
				cipher.init(Cipher.ENCRYPT_MODE, passwordKey(password, salt), new GCMParameterSpec(128, nonce));
				byte[] sealed = cipher.doFinal(m_key);
				// FileOutputStream truncates, so the old sealed key is replaced whole.
				FileOutputStream out = new FileOutputStream(m_file);
				try {
					// Order must match openDataPassword's parsing: version at 0, type at 1, salt
					// at 2 to 17, nonce at 18 to 29, then the sealed key with its 16-byte tag, so
					// an AES128 file is 30 + 16 + 16 = 62 bytes.
					out.write(VERSION);
					out.write(m_level);
					out.write(salt);
					out.write(nonce);
					out.write(sealed);
				}
				finally {
					out.close();
				}
			}
			catch (GeneralSecurityException e) {
				throw new IOException("Cannot seal the data key", e);
			}
			catch (java.io.IOException e) {
				throw new IOException("Cannot write " + m_file, e);
			}
		}

		public void changePassword(String password) throws IOException
		{
			save(password);
		}

		public void close()
		{
		}

		public void delete() throws IOException
		{
			// A file already gone is not an error.
			if (m_file.exists() && !m_file.delete()) {
				throw new IOException("Cannot delete " + m_file);
			}
		}
	}

	/**
	 * A storage file, encrypted when it has a key.
	 */
	private static final class FileStorage implements DataStorage
	{
		private final File m_file;
		private final SecretKeySpec m_key;
		/**
		 * Null until open or create, and again after close; access reopens it on demand.
		 */
		private RandomAccessFile m_access;

		FileStorage(File file, byte[] key)
		{
			m_file = file;
			m_key = key == null ? null : new SecretKeySpec(key, "AES");
		}

		public synchronized int size() throws IOException
		{
			try {
				if (m_access != null) return (int)m_access.length();
				// -1 marks a file that is neither open nor present.
				return m_file.exists() ? (int)m_file.length() : -1;
			}
			catch (java.io.IOException e) {
				throw new IOException("Cannot read the size of " + m_file, e);
			}
		}

		public synchronized void open() throws IOException
		{
			if (m_access != null) return;
			// open never creates a file; a new storage must go through create.
			if (!m_file.exists()) {
				throw new InputNotFoundException(m_file.getPath());
			}
			try {
				m_access = new RandomAccessFile(m_file, "rw");
			}
			catch (java.io.IOException e) {
				throw new IOException("Cannot open " + m_file, e);
			}
		}

		public synchronized void create(int size) throws IOException
		{
			try {
				if (m_access == null) {
					m_access = new RandomAccessFile(m_file, "rw");
				}
				// Any earlier content is discarded before the optional zero fill.
				m_access.setLength(0);
				if (size > 0) {
					// zeros, in the stored form
					write(0, new byte[size], 0, size);
				}
			}
			catch (java.io.IOException e) {
				throw new IOException("Cannot create " + m_file, e);
			}
		}

		private RandomAccessFile access() throws IOException
		{
			if (m_access == null) {
				open();
			}
			return m_access;
		}

		public synchronized int read(int position, byte[] buffer, int offset, int length) throws IOException
		{
			try {
				RandomAccessFile access = access();
				// Reads stop at the end of the file: with 100 bytes stored, read(90, b, 0, 20)
				// returns 10, and a position at or past the end, or a non-positive length, returns
				// 0.
				long available = access.length() - position;
				if (available <= 0 || length <= 0) return 0;
				int count = (int)Math.min(length, available);
				access.seek(position);
				access.readFully(buffer, offset, count);
				// Decrypts in place in the caller's buffer after the raw bytes are read.
				crypt(position, buffer, offset, count);
				return count;
			}
			catch (java.io.IOException e) {
				throw new IOException("Cannot read " + m_file, e);
			}
		}

		public synchronized void write(int position, byte[] buffer, int offset, int length) throws IOException
		{
			try {
				// Encrypting a copy leaves the caller's buffer in plain form.
				byte[] data = Arrays.copyOfRange(buffer, offset, offset + length);
				crypt(position, data, 0, length);
				RandomAccessFile access = access();
				access.seek(position);
				access.write(data, 0, length);
			}
			catch (java.io.IOException e) {
				throw new IOException("Cannot write " + m_file, e);
			}
		}

		/**
		 * Applies the key stream of the bytes at position (encrypting and decrypting alike).
		 */
		private void crypt(int position, byte[] data, int offset, int length) throws IOException
		{
			if (m_key == null || length == 0) return;
			try {
				byte[] counter = new byte[16];
				// The 16-byte counter holds the block number big-endian in its low 8 bytes, high 8
				// zero; position 37 gives block 2.
				long block = position >>> 4;
				for (int i = 15; i >= 8; i--) {
					counter[i] = (byte)block;
					block >>>= 8;
				}
				Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
				cipher.init(Cipher.ENCRYPT_MODE, m_key, new IvParameterSpec(counter));
				// Discards the key stream before position inside its block: position 37 skips 5
				// bytes, so byte 37 always meets the same key stream byte whatever range is read
				// or written.
				int skip = position & 15;
				if (skip > 0) cipher.update(new byte[skip]);
				byte[] out = cipher.doFinal(data, offset, length);
				System.arraycopy(out, 0, data, offset, length);
			}
			catch (GeneralSecurityException e) {
				throw new IOException("Cannot apply the data key", e);
			}
		}

		public synchronized void flush() throws IOException
		{
			try {
				// Forces written bytes to the device; nothing happens when the file is not open.
				if (m_access != null) m_access.getFD().sync();
			}
			catch (java.io.IOException e) {
				throw new IOException("Cannot flush " + m_file, e);
			}
		}

		public synchronized void close() throws IOException
		{
			try {
				if (m_access != null) m_access.close();
			}
			catch (java.io.IOException e) {
				throw new IOException("Cannot close " + m_file, e);
			}
			finally {
				// Reset even when close fails, so the next access opens a new handle.
				m_access = null;
			}
		}

		public synchronized void delete() throws IOException
		{
			// The handle is released before the file is removed.
			close();
			if (m_file.exists() && !m_file.delete()) {
				throw new IOException("Cannot delete " + m_file);
			}
		}
	}
}
