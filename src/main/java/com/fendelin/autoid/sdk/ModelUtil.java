/*
 * Decides which device family the app runs on by hashing a fixed-length prefix of Build.MODEL with
 * SHA-256 and comparing the lowercase hex digest with per-family tables of stored digests. Each
 * basic predicate creates a throwaway instance only to reach makeHash, and is4D and
 * isFendelinDevice OR the basic predicates together. The only shared state is the constant tables,
 * so nothing is cached and every call hashes again. Build.MODEL must be at least as long as the
 * prefix a predicate takes, or substring throws StringIndexOutOfBoundsException.
 */
package com.fendelin.autoid.sdk;

import android.os.Build;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ModelUtil {
    public static boolean is4D() {
        return ModelUtil.is4DA() || ModelUtil.is4DE();
    }

    public static boolean isDD() {
        ModelUtil instance = new ModelUtil();
        boolean isEqualHash = false;
        // The || short-circuits, so hashing stops after the first match: with three entries and a
        // match on the first, makeHash runs once.
        for (String modelHash : ddModelHashes) {
            isEqualHash = isEqualHash || modelHash.equals(instance.makeHash(Build.MODEL.substring(0, 5)));
        }

        return isEqualHash;
    }

    /**
     * This is the only predicate that hashes a 6-character prefix; the others use 5 or 4.
     */
    public static boolean is4DA() {
        ModelUtil instance = new ModelUtil();
        boolean isEqualHash = false;
        for (String modelHash : model4DAHashes) {
            isEqualHash = isEqualHash || modelHash.equals(instance.makeHash(Build.MODEL.substring(0, 6)));
        }

        return isEqualHash;
    }

    public static boolean is4DE() {
        ModelUtil instance = new ModelUtil();
        boolean isEqualHash = false;
        for (String modelHash : model4DEHashes) {
            isEqualHash = isEqualHash || modelHash.equals(instance.makeHash(Build.MODEL.substring(0, 5)));
        }

        return isEqualHash;
    }

    public static boolean is6B() {
        ModelUtil instance = new ModelUtil();
        boolean isEqualHash = false;
        for (String modelHash : model6BHashes) {
            isEqualHash = isEqualHash || modelHash.equals(instance.makeHash(Build.MODEL.substring(0, 5)));
        }

        return isEqualHash;
    }

    /**
     * FB and 3A hash only the first 4 characters of the model.
     */
    public static boolean isFB() {
        ModelUtil instance = new ModelUtil();
        boolean isEqualHash = false;
        for (String modelHash : modelFBHashes) {
            isEqualHash = isEqualHash || modelHash.equals(instance.makeHash(Build.MODEL.substring(0, 4)));
        }

        return isEqualHash;
    }

    public static boolean is3A() {
        ModelUtil instance = new ModelUtil();
        boolean isEqualHash = false;
        for (String modelHash : model3AHashes) {
            isEqualHash = isEqualHash || modelHash.equals(instance.makeHash(Build.MODEL.substring(0, 4)));
        }

        return isEqualHash;
    }

    public static boolean isFendelinDevice() {
        return ModelUtil.is4D() || ModelUtil.isDD() || ModelUtil.is6B() || ModelUtil.isFB() || ModelUtil.is3A();
    }

    /**
     * Returns 64 lowercase hex characters, two per digest byte; & 0xff turns a negative byte such
     * as -1 into 255, giving "ff" rather than a sign-extended value. On either caught exception it
     * returns an empty string, which never equals a table entry, so the predicate is false.
     */
    String makeHash(String modelHeader) {
        String sha256 = "SHA-256";
        StringBuffer hexDigest = new StringBuffer();

        try {
            MessageDigest md = MessageDigest.getInstance(sha256);

            // getBytes uses the platform default charset, so the stored digests depend on the same
            // encoding.
            byte[] buffer = modelHeader.getBytes();
            byte[] digest = md.digest(buffer);
            for (int i = 0; i < digest.length; i++) {
                hexDigest.append(String.format("%02x", digest[i] & 0xff));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return hexDigest.toString();
    }

    /**
     * Entries are SHA-256 hex digests of model prefixes; a new entry must be the digest of a
     * prefix of the same length its predicate takes.
     */
    static final String ddModelHashes[] = {
            "4e159997b5c575f56cd9bfe9bd07629fe2ba29e94ba823fc03dfc1ad6132ba26",
            "dd269d9c9cfe81f4c959951af51af20083782993d74967f6621cf52975cd18e0",
            "728c110a7498316f683a5a61766c9ab2ae88028ee775f3ec9e308a23dc756ed2"
    };

    static final String model4DAHashes[] = {
            "26b3e54688c21cf7f628549002e50eadd3f04b89b0868b7de7ce9405dbb0eb6a",
            "6056ca946cf1c55ab8797b48d714137ba16634bcbab371a2db9e24e8cc3a8ce6"
    };
    static final String model4DEHashes[] = {
            "4cf4845108e404a8a5c2e7d6f6a80cc3bb211cad090a34d589dc05f720067750"
    };

    static final String model6BHashes[] = {
            "016dfcba9e17e862321f57a8c1b51690db82b9b1e2f92899c7c7a795fa9f1973",
            "ef77c4ad9aaeb72b251243d2a12d9a9092e60b64e8e94c17442aa785b034bda3"
    };

    static final String modelFBHashes[] = {
            "1743b20ea691565d5c619a9c5ab4dc980e3d3a95016424c9f75dcb81ab27fa9d"
    };

    static final String model3AHashes[] = {
            "8ef0715c4db58034a22fed5dc28cc7cff007c36e1ac45ff13ddb0b9d81a349e9"
    };
}
