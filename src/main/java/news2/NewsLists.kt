package news2

import app.news.model2.NewsPage

// Returns a copy of the list with two null placeholder entries appended.
fun List<NewsPage?>.withPlaceholders():List<NewsPage?> {
    // Works on a copy, so the receiver list stays unchanged.
    val list = this.toMutableList()
    repeat(2) { list.add(null)}
    return list
}
