/*
 * Has no fields, so reading JSON into it keeps nothing.
 */
package com.garlelio.seripro.pojo.Trailer;

import java.io.Serializable;

public class Default implements Serializable {
}
