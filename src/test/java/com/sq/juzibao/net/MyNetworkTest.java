/*
 * Tests how MyNetwork handles replies, using a local HttpServer whose body is set per call through
 * reply and which stores each request body in sent. post sends a fixed form to a URL on another
 * host and waits for the Answer callback. Because the server property points at the local port,
 * the request still arrives there, as the sent assertion shows. The cases cover status 200 as
 * success, other statuses as errors with the message toasted, a non-JSON body as code 3, and a
 * refused connection as code 1 with the wait dialog closed.
 */
package com.sq.juzibao.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lzy.okgo.model.HttpParams;
import com.sq.juzibao.AppTest;
import com.sq.juzibao.ui.LoginActivity;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.junit.Test;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class MyNetworkTest extends AppTest {

    /**
     * reply is written by the test thread and read by the server's handler thread, and sent the
     * other way round, hence volatile.
     */
    private volatile String reply;
    private volatile String sent;

    private static class Answer implements MyNetwork.OnRequestCallBack<String> {
        /**
         * done is the flag waitFor polls, and both callbacks set it last, after the other fields.
         */
        volatile boolean done;
        String body, msg;
        int code;
        Exception e;

        @Override
        public void onSuccess(String response) {
            body = response;
            done = true;
        }

        @Override
        public void onError(String msg, int code, Exception e) {
            this.msg = msg;
            this.code = code;
            this.e = e;
            done = true;
        }
    }

    /**
     * Each call replaces reply before sending, so the handler answers this request with this body.
     */
    private Answer post(String body) {
        reply = body;
        HttpParams params = new HttpParams();
        params.put("phone_no", "13800000001");
        params.put("type", "1");
        Answer answer = new Answer();
        MyNetwork.INSTANCE.post(null, "http://www.app.example/app/user/getVerify", params, answer);
        waitFor(() -> answer.done);
        return answer;
    }

    @Test
    public void statusDecidesSuccessOrErrorAndErrorsAreToasted() throws IOException {
        // Port 0 lets the system pick a free port, which is then read back through getAddress().
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            sent = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            // Every reply is sent with HTTP 200, so success or error is decided only by the status
            // field inside the body.
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        http.start();
        System.setProperty("com.sq.juzibao.server", "http://127.0.0.1:" + http.getAddress().getPort());

        String ok = "{\"status\":200,\"msg\":\"成功\",\"data\":{\"id\":\"1\"}}";
        Answer answer = post(ok);
        assertEquals(ok, answer.body);
        // The params arrive form-encoded, in the order they were put.
        assertEquals("phone_no=13800000001&type=1", sent);

        answer = post("{\"status\":201,\"msg\":\"暂无数据\"}");
        assertNull(answer.body);
        assertEquals(201, answer.code);
        assertEquals("暂无数据", answer.msg);
        assertNull(answer.e);
        assertEquals("暂无数据", lastToast());
        assertEquals(400, post("{\"status\":400,\"msg\":\"密码错误\"}").code);
        assertEquals("密码错误", lastToast());

        answer = post("<html>502 Bad Gateway</html>");
        // A body that is not JSON yields code 3 with the JSONException, while the refused
        // connection below yields code 1 with an IOException.
        assertEquals(3, answer.code);
        assertTrue(answer.e instanceof JSONException);

        // Nothing listens any more: a network failure, and the wait dialog goes away.
        http.stop(0);
        LoginActivity screen = launch(LoginActivity.class);
        Answer failed = new Answer();
        // After stop(0) nothing listens on the port. postDiaLog shows a wait dialog on the given
        // activity, and the dialog must be dismissed on failure too.
        MyNetwork.INSTANCE.postDiaLog(screen, "http://www.app.example/app/user/login", new HttpParams(), failed);
        assertTrue(dialog().isShowing());
        waitFor(() -> failed.done);
        assertEquals(1, failed.code);
        assertTrue(failed.e instanceof IOException);
        assertFalse(dialog().isShowing());
    }
}
