/*
 * Marker interface with no members; HomePagerAdapter takes one in its constructor.
 */
package app.hilt.container

interface HomeTabListener
