/*
 * Holds nothing; every key of JSON read into it is skipped.
 */
package com.garlelio.seripro.pojo.Trailer;

import java.io.Serializable;

public class Standard implements Serializable {
}
