/*
 * Builds an authorization header value from the app id constant, an underscore, and the lowercase
 * MD5 hex digest of the API key constant joined to the given timestamp by an underscore.
 */
package com.zentalix.posprinter.fcm;

import com.zentalix.posprinter.utils.Constant;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UpdateFCMTokenHeader
{
    public String getAuthorHeader(String timestamp){
        return Constant.BIZFLY_APP_ID + "_" + md5(Constant.BIZFLY_API_KEY + "_" + timestamp);
    }

    private String md5(String input) {
        String md5;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hashed bytes depend on it for
            // non-ASCII input.
            byte md5Bytes[] = digest.digest(input.getBytes());
            // Signum 1 keeps the number positive. toString(16) drops leading zeros, so a digest
            // starting with byte 0x0a gives 31 hex characters, padded back to 32 below.
            BigInteger bigint = new BigInteger(1,md5Bytes);
            md5 = bigint.toString(16);
            // left-pad the hex digest to 32 characters
            while(md5.length() < 32){
                md5 = "0" + md5;
            }
        }
        catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }

        return md5;
    }
}
