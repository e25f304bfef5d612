/*
 * Checks how requests are protected. Encrypted params must decrypt back to the original, and
 * invalid ciphertext must be refused. The sign must depend on both the method path and the
 * encrypted params. The last test builds the body by hand, with an "access" sign and the encrypted
 * "params", posts it through the service, and decrypts the reply.
 */
package com.eltelin.erp.http;

import com.eltelin.erp.BackendTestCase;
import com.eltelin.erp.util.AesUtils;
import com.eltelin.erp.util.JsonBuilder;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class HttpMethodsTest extends BackendTestCase {

    @Test
    public void paramsSurviveTheAesRoundTripAndGarbageIsRefused() {
        String plain = "{\"name\":\"易特林\",\"page\":1}";
        String encrypted = AesUtils.encrypt(plain);
        assertNotEquals(plain, encrypted);
        assertEquals(plain, AesUtils.decrypt(encrypted));
        // Decrypting a string that is not valid ciphertext must throw IllegalArgumentException; if
        // it does not, the test fails.
        try {
            AesUtils.decrypt("bm90IGFlcw==");
            throw new AssertionError("decrypted garbage");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void signDependsOnTheMethodAndTheEncryptedParams() {
        HttpMethods http = HttpMethods.getInstance();
        String params = AesUtils.encrypt("{\"phone\":\"13800000000\"}");
        // Equal inputs give equal signs, while changing either the path or the params changes the
        // sign.
        assertEquals(http.computeSign("v3/login/index", params), http.computeSign("v3/login/index", params));
        assertNotEquals(http.computeSign("v3/login/index", params), http.computeSign("v3/login/logout", params));
        assertNotEquals(http.computeSign("v3/login/index", params),
                http.computeSign("v3/login/index", AesUtils.encrypt("{\"phone\":\"13900000000\"}")));
    }

    @Test
    public void backendRefusesABadSign() {
        HttpMethods http = HttpMethods.getInstance();
        JsonBuilder params = new JsonBuilder();
        params.put("phone", "13800000000");
        params.put("password", "123456");
        String encrypted = http.encryptParams(params);
        JsonBuilder body = new JsonBuilder();
        // The sign is computed for logout while the body is posted to login/index, so the
        // backend's check cannot match.
        body.put("access", http.computeSign("v3/login/logout", encrypted));
        body.put("params", encrypted);
        String answer = http.getMovieService().postBody("v3", "login", "index",
                RequestBody.create(MediaType.parse("application/json"), body.build())).toBlocking().first();
        // The reply is itself encrypted and is decrypted before it is checked.
        String json = AesUtils.decrypt(answer);
        // The refusal comes with errno 0 and the sign-error message, and the assertion prints the
        // reply if either is missing.
        assertTrue(json, json.contains("\"errno\":0") && json.contains("签名错误"));
    }
}
