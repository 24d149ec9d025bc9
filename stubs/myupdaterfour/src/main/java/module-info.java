/**
 * Stand-in for the updater module of the same name: the real one is the maker's own and can't be
 * had. No line of the program calls it, so this module has no members; it only lets
 * {@code requires myupdaterfour} in the program's module-info resolve.
 */
module myupdaterfour {
}
