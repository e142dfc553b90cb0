package com.garlelio.seripro.pojo.tvdetail;

/**
 * An episode's crew member: the same keys as a movie's crew.
 */
public class Crew extends com.garlelio.seripro.pojo.moviedetail.newpojo.Crew {
}
