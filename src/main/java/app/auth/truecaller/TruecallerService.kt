/*
 * Marker interface with no members, implemented by TruecallerServiceImpl.
 */
package app.auth.truecaller

interface TruecallerService
