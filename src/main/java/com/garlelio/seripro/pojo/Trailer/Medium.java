/*
 * An empty type; Gson ignores every key when filling it.
 */
package com.garlelio.seripro.pojo.Trailer;

import java.io.Serializable;

public class Medium implements Serializable {
}
