package unnamed;

import kotlin.jvm.functions.Function0;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * The filter dialog's marks (an2): the values to show (✓) and to hide (✗). b() is true while none is
 * set, so the dialog's reset is enabled only with a mark.
 */
final class FilterMarks implements an2 {
    static final FilterMarks NONE = new FilterMarks(Set.of(), Set.of());
    final Set<String> include;
    final Set<String> exclude;

    FilterMarks(Set<String> include, Set<String> exclude) {
        this.include = include;
        this.exclude = exclude;
    }

    @Override
    public boolean b() {
        return include.isEmpty() && exclude.isEmpty();
    }

    /** A press on key, as the dialog's hint tells: no mark, then ✓, then ✗, then no mark again. */
    FilterMarks next(String key) {
        Set<String> in = new LinkedHashSet<>(include);
        Set<String> out = new LinkedHashSet<>(exclude);
        if (in.remove(key)) {
            out.add(key);
        } else if (!out.remove(key)) {
            in.add(key);
        }
        return new FilterMarks(in, out);
    }

    /** The value's mark, or null. */
    String mark(String key) {
        return include.contains(key) ? "✓" : exclude.contains(key) ? "✗" : null;
    }
}

/** Kind 13: the filter dialog's list (ComposeBlock kind 2): each value with its mark; a press moves the mark on. */
final class f implements gh1 {
    final List list;
    final qw2 state;

    f(Object list, Object state, byte kind) {
        this.list = (List) list;
        this.state = (qw2) state;
    }

    @Override
    public Object c(Object scope) {
        for (Object value : list) {
            String key = (String) value;
            ComposeScope.item((ComposeScope) scope, key, new ComposableLambda(key.hashCode(), true, (Fn3) (itemScope, composer, changed) -> {
                Callback onClick = () -> {
                    state.setValue(((FilterMarks) state.getValue()).next(key));
                    return kotlin.Unit.INSTANCE;
                };
                String mark = ((FilterMarks) state.getValue()).mark(key);
                NodeUpdater.emit((Composer) composer, new LayoutPolicy("Row"), Builders.clickable(ModifierCompanion.INSTANCE, true, null, null, onClick, 14), () -> {
                    text(key, (Composer) composer);
                    if (mark != null) {
                        text(mark, (Composer) composer);
                    }
                });
                return kotlin.Unit.INSTANCE;
            }), 2);
        }
        return s85.a;
    }

    static void text(String text, Composer composer) {
        TextComposables.text(text, null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0);
    }
}

/** Kind 6: the filter dialog's reset: no value marked. Kind 11 (the lazy layout's item provider) is library work. */
final class yb implements Function0 {
    final Object state;
    final byte kind;

    yb(Object state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 6) {
            throw new UnsupportedOperationException("yb kind " + kind + ": the lambda's body is not in the tree");
        }
        ((qw2) state).setValue(FilterMarks.NONE);
        return s85.a;
    }
}

/**
 * The catalogue's filters over SearchViewModel: genres and countries in the filter dialog
 * (ComposeBlock kind 2), offered as the server's catalogue filters name them (nothing in the tree
 * names a genre, so its id shows) and stored as the defaults; the years (TorrentSessionTask kind 2)
 * and the order (kind 3) as choice menus (ComposeBlock kind 3), the current one marked.
 */
final class CatalogFilterBar {
    static final y60 COLUMN = new y60() {
    };
    static final List<o83> YEARS = Arrays.asList(new o83(new NamedItem(null, null), "Все годы"), new o83(new NamedItem(2020, 2029), "2020–2029"),
            new o83(new NamedItem(2010, 2019), "2010–2019"), new o83(new NamedItem(2000, 2009), "2000–2009"));
    static final List<o83> ORDERS = Arrays.asList(new o83(RatingSource.RATING_IMDB, "По рейтингу IMDb"), new o83(RatingSource.POPULAR, "Популярные"),
            new o83(RatingSource.YEAR, "По году"));

    /** An open dialog: genres or countries, with the marks being edited. */
    static final class Open {
        final boolean countries;
        final qw2 marks;

        Open(boolean countries, FilterMarks marks) {
            this.countries = countries;
            this.marks = new SnapshotMutableState<>(marks);
        }
    }

    static void render(SearchViewModel viewModel, SearchState state, CatalogFilters choices, MutableState dialog, Composer c) {
        NodeUpdater.emit(c, new LayoutPolicy("Row"), null, () -> {
            button("Жанры", () -> dialog.setValue(new Open(false, saved(viewModel, false))), c);
            button("Страны", () -> dialog.setValue(new Open(true, saved(viewModel, true))), c);
        });
        SearchFilter filter = state.filter;
        TorrentSessionTask years = new TorrentSessionTask(1, viewModel, SearchViewModel.class, "setYears", "setYears(LNamedItem;)V", 0, (byte) 2);
        TorrentSessionTask order = new TorrentSessionTask(1, viewModel, SearchViewModel.class, "setOrder", "setOrder(LRatingSource;)V", 0, (byte) 3);
        gh1 yearMark = key -> filter != null && Objects.equals(((NamedItem) key).primary, filter.yearFrom)
                && Objects.equals(((NamedItem) key).secondary, filter.yearTo) ? "✓" : null;
        gh1 orderMark = key -> filter != null && key == filter.sort ? "✓" : null;
        NodeUpdater.emit(c, new LayoutPolicy("Column"), null, () -> {
            new ComposeBlock(new ArrayList<>(YEARS), (gh1) years::invoke, new SnapshotMutableState<>(true), yearMark, (byte) 3).g(COLUMN, c, 1);
            new ComposeBlock(new ArrayList<>(ORDERS), (gh1) order::invoke, new SnapshotMutableState<>(true), orderMark, (byte) 3).g(COLUMN, c, 1);
        });
        c.startReplaceGroup(0x26f1);
        Open open = (Open) dialog.getValue();
        if (open != null) {
            Set<String> offered = new LinkedHashSet<>();
            if (choices != null) {
                for (Object value : open.countries ? choices.getIncludeCountries() : choices.getIncludeGenres()) {
                    offered.add(String.valueOf(value));
                }
                for (Object value : open.countries ? choices.getExcludeCountries() : choices.getExcludeGenres()) {
                    offered.add(String.valueOf(value));
                }
            }
            // a stored mark stays offered, so that it can be taken off
            FilterMarks marks = (FilterMarks) open.marks.getValue();
            offered.addAll(marks.include);
            offered.addAll(marks.exclude);
            gh1 onConfirm = value -> {
                FilterMarks chosen = (FilterMarks) value;
                CatalogSearchKt.storeSelection(viewModel, open.countries, chosen.include, chosen.exclude);
                dialog.setValue(null);
                return s85.a;
            };
            NodeUpdater.emit(c, new LayoutPolicy("Column"), null, () ->
                    new ComposeBlock(new ArrayList<>(offered), onConfirm, open.countries ? "Страны" : "Жанры", open.marks, (byte) 2).g(COLUMN, c, 1));
        }
        c.end(false);
    }

    /** The saved genres (or countries) as marks. */
    static FilterMarks saved(SearchViewModel viewModel, boolean countries) {
        SettingsValue defaults = viewModel.defaultFilter;
        if (defaults == null) {
            return FilterMarks.NONE;
        }
        GenreFilter selection = countries ? defaults.excludedGenres : defaults.includedGenres;
        return new FilterMarks(selection.include, selection.exclude);
    }

    static void button(String text, Runnable onClick, Composer c) {
        ButtonComponents.Button(() -> {
            onClick.run();
            return kotlin.Unit.INSTANCE;
        }, null, true, null, null, null, new ComposableLambda(text.hashCode(), false, (Fn3) (scope, composer, changed) -> {
            f.text(text, (Composer) composer);
            return kotlin.Unit.INSTANCE;
        }), c, 0, 0);
    }
}
