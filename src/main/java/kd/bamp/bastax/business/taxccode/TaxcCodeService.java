/*
 * Declares no members; tax-code lookups live in TaxcCodeDao and TaxcCodeBusiness.
 */
package kd.bamp.bastax.business.taxccode;

public class TaxcCodeService {
}
