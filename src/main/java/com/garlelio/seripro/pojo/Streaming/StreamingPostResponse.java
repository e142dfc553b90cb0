/*
 * A Serializable type with no fields, so Gson reads any JSON object into an empty instance.
 */
package com.garlelio.seripro.pojo.Streaming;

import java.io.Serializable;

public class StreamingPostResponse implements Serializable {
}
