/*
 * A process-wide singleton, built eagerly when the class loads, that forwards a request to
 * HttpWrapper's shared instance and returns the reply body as a String while the calling thread
 * waits.
 */
package core.platform.base.data;

import com.lorlanor.dove.api.request.PostExceptionRequest;
import com.lorlanor.dove.net.HttpWrapper;

import java.io.IOException;

/**
 * Blocking calls to the server through HttpWrapper, for callers already on a worker thread
 * (RiskManager). Returns the raw reply.
 */
public class ApiClient {

    private static final ApiClient sInstance = new ApiClient();

    public static ApiClient getInstance() {
        return sInstance;
    }

    /**
     * Any IOException from the transport reaches the caller unchanged; nothing here retries or
     * parses the reply.
     */
    public String postException(PostExceptionRequest request) throws IOException {
        return HttpWrapper.getInstance().getStringResponse(request);
    }
}
