package com.telrebex.common.core.bl.encryption;

import com.telrebex.common.toolkit.bl.encryption.EncryptionException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * The server key signed by the root key, as the server sends it (RequestKeyReplyMessage2) and as
 * the client keeps it (the AUTH_KEY file). Layout (big-endian): format (byte, 1), key type (byte,
 * the EncryptionManagerConstants encryption type the key is for), key length (int), the key as an
 * X.509 SubjectPublicKeyInfo (DER), signature length (int), and the SHA256withRSA signature by
 * the root key over everything before the signature length.
 */
public final class SignedKey
{
    private static final int FORMAT = 1;
    private static final String SIGNATURE_ALGORITHM = "SHA256withRSA";

    private SignedKey()
    {
    }

    /**
     * Checks a signed key and returns the server key it holds.
     *
     * @throws InvalidSignedKeyException if the bytes are not a signed key of the given type or the
     *         signature is not the root key's
     */
    public static PublicKey verify(byte[] signedKey, byte type, PublicKey rootKey) throws InvalidSignedKeyException
    {
        if ((signedKey == null) || (signedKey.length == 0))
        {
            throw new InvalidSignedKeyException("No signed key");
        }
        final byte[] signed;
        final byte[] key;
        final byte[] signature;
        try
        {
            final DataInputStream in = new DataInputStream(new ByteArrayInputStream(signedKey));
            if (in.readByte() != FORMAT)
            {
                throw new InvalidSignedKeyException("Unknown signed key format");
            }
            if (in.readByte() != type)
            {
                throw new InvalidSignedKeyException("Signed key is not of type " + EncryptionManagerConstants.toStringEncryptionType(type));
            }
            key = readBytes(in);
            signed = new byte[signedKey.length - in.available()];
            System.arraycopy(signedKey, 0, signed, 0, signed.length);
            signature = readBytes(in);
            if (in.available() != 0)
            {
                throw new InvalidSignedKeyException("Trailing bytes after signed key");
            }
        }
        catch (java.io.IOException e)
        {
            throw new InvalidSignedKeyException("Malformed signed key", e);
        }
        try
        {
            final Signature verifier = Signature.getInstance(SIGNATURE_ALGORITHM);
            verifier.initVerify(rootKey);
            verifier.update(signed);
            if (!verifier.verify(signature))
            {
                throw new InvalidSignedKeyException("Signed key is not signed by the root key");
            }
            return decodePublicKey(key);
        }
        catch (GeneralSecurityException e)
        {
            throw new InvalidSignedKeyException("Cannot check signed key", e);
        }
    }

    /**
     * Signs a server key with the root key.
     */
    public static byte[] sign(byte type, PublicKey key, PrivateKey rootKey) throws EncryptionException
    {
        try
        {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            final DataOutputStream out = new DataOutputStream(bytes);
            out.writeByte(FORMAT);
            out.writeByte(type);
            final byte[] encoded = key.getEncoded();
            out.writeInt(encoded.length);
            out.write(encoded);
            out.flush();
            final Signature signer = Signature.getInstance(SIGNATURE_ALGORITHM);
            signer.initSign(rootKey);
            signer.update(bytes.toByteArray());
            final byte[] signature = signer.sign();
            out.writeInt(signature.length);
            out.write(signature);
            out.flush();
            return bytes.toByteArray();
        }
        catch (GeneralSecurityException e)
        {
            throw new EncryptionException("Cannot sign key", e);
        }
        catch (java.io.IOException e)
        {
            throw new EncryptionException("Cannot sign key", e);
        }
    }

    /**
     * An RSA public key from its X.509 SubjectPublicKeyInfo (DER), e.g. the ROOT_KEY file.
     */
    public static PublicKey decodePublicKey(byte[] der) throws InvalidSignedKeyException
    {
        try
        {
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        }
        catch (GeneralSecurityException e)
        {
            throw new InvalidSignedKeyException("Malformed public key", e);
        }
    }

    private static byte[] readBytes(DataInputStream in) throws java.io.IOException, InvalidSignedKeyException
    {
        final int length = in.readInt();
        if ((length < 0) || (length > in.available()))
        {
            throw new InvalidSignedKeyException("Bad length in signed key: " + length);
        }
        final byte[] bytes = new byte[length];
        in.readFully(bytes);
        return bytes;
    }
}
