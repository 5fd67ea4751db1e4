/*
 * Declares an empty public class that has no fields or methods.
 */
package kd.bamp.bastax.business.biztypecode;

public class BizTypeCodeBusiness {
}
