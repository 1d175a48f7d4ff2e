package decoration

/** The list divider of a given height and colour, under the name some lists use. */
typealias ColorDividerDecoration = DividerItemDecoration
