package com.garlelio.seripro.pojo.tvdetail;

/**
 * An episode's guest star: the same keys as a cast member.
 */
public class GuestStar extends com.garlelio.seripro.pojo.moviedetail.newpojo.Cast {
}
