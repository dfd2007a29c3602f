// Stand-in for the captures of compose-foundation's pager scroll lambda (renamed PagerScroll): the
// pager's state and the animation spec. (The first commit's name for it, QueryParams, is the request
// parameters' class.)
package unnamed

interface PagerScroll {
    val state: PagerScrollState
    val animation: Any?
}
