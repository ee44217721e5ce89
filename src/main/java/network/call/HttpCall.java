/*
 * Declares, without bodies, I/O operations named for writing request headers and body, finishing
 * the request, reading response headers, opening a response body, reading trailers and cancelling.
 * Most of them may throw IOException. DEFAULTS exposes the single HttpCallDefaults instance that
 * the nested class creates for itself.
 */
package network.call;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import df.e0_2;
import df.g0_2;
import df.v_2;

import java.io.IOException;

import kf.f_2;
import uf.n1_2;
import uf.p1_2;

public interface HttpCall {
  int DEFAULT_LIMIT = 100;

  /**
   * This shares HttpCallDefaults.DEFAULTS, so every implementation sees the same object.
   */
  @NotNull
  HttpCallDefaults DEFAULTS = HttpCallDefaults.DEFAULTS;

  void prepare() throws IOException;


  @NotNull
  f_2 request();

  @NotNull
  n1_2 openSink(@NotNull e0_2 request, long contentLength) throws IOException;

  void cancel();

  long writeRequestBody(@NotNull g0_2 response) throws IOException;

  @Nullable
  g0_2.a_2 readResponseHeaders(boolean expectContinue) throws IOException;

  void finishRequest() throws IOException;

  void writeRequestHeaders(@NotNull e0_2 request) throws IOException;

  @NotNull
  v_2 trailers() throws IOException;

  @NotNull
  p1_2 openResponseBody(@NotNull g0_2 response) throws IOException;

  final class HttpCallDefaults {
    public static final int DEFAULT_MAX = 100;
    public static final HttpCallDefaults DEFAULTS = new HttpCallDefaults(0);

    public HttpCallDefaults() {}

    public HttpCallDefaults(int i) {}
  }

}
