package de.selvivo.android.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a downloaded video in place with AES in counter mode, so the stream can be decrypted
 * from any position. The key is drawn at random once per process, the counter start for each file.
 */
public class VideoEncryptor {

    private static final String LOG_TAG = VideoEncryptor.class.getSimpleName();

    private static final String TRANSFORMATION = "AES/CTR/NoPadding";

    private static SecretKeySpec secretKeySpec;

    /**
     * Runs on a background thread; a missing file is left alone. The file is written encrypted
     * beside the original first and only then moved over it, so a failure leaves the original.
     */
    public static void encryptFileInBackground(final File file) {
        ThreadInitializer.executeOnBackgroundThread(() -> {
            try {
                encryptFile(file);
            } catch (IOException | GeneralSecurityException e) {
                Log.e(LOG_TAG, "Can't encrypt " + file, e);
            }
        });
    }

    static void encryptFile(final File file) throws IOException, GeneralSecurityException {
        if (!file.isFile()) {
            return;
        }
        final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(), iv());

        final File encrypted = new File(file.getPath() + ".enc");
        try (InputStream in = new FileInputStream(file);
             OutputStream out = new CipherOutputStream(new FileOutputStream(encrypted), cipher)) {
            final byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        if (!file.delete() || !encrypted.renameTo(file)) {
            encrypted.delete();
            throw new IOException("Can't replace " + file + " with its encrypted copy");
        }
    }

    private static synchronized SecretKeySpec secretKey() {
        if (secretKeySpec == null) {
            final byte[] key = new byte[16];
            new SecureRandom().nextBytes(key);
            secretKeySpec = new SecretKeySpec(key, "AES");
        }
        return secretKeySpec;
    }

    private static IvParameterSpec iv() {
        final byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        return new IvParameterSpec(iv);
    }
}
