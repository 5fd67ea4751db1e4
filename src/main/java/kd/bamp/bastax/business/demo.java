/*
 * Declares an empty public class named demo with no members.
 */
package kd.bamp.bastax.business;

public class demo {
}
