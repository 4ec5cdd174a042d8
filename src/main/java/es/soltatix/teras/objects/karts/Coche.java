/*
 * Declares an empty public class in the karts package, with no members.
 */
package es.soltatix.teras.objects.karts;

public class Coche {

}
