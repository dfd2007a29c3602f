package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

/** A place the main screen's navigation can show. */
interface Destination {
}

/** Destinations shown full screen: the navigation bars are hidden over them. */
interface ImmersiveRoute extends Destination {
}

interface OverlayRoute extends Destination {
}

final class MainRoute implements Destination {
    static final MainRoute INSTANCE = new MainRoute();
}

final class GenresRoute implements Destination {
    static final GenresRoute INSTANCE = new GenresRoute();
}

final class CatalogRoute implements Destination {
    static final CatalogRoute INSTANCE = new CatalogRoute();
}

final class SearchRoute implements Destination {
    static final SearchRoute INSTANCE = new SearchRoute();
}

/** The "Моё" tab (serial name app.videolist.core.navigation.MeRoute). */
final class ProfileRoute implements Destination {
    static final ProfileRoute INSTANCE = new ProfileRoute();
}

/** A home row's titles page by page (its «Ещё» opens it). */
record ListingRoute(String id, String title) implements Destination {
}

final class CollectionRoute implements Destination {
}

final class SheetRoute implements Destination {
}

/** A title's sources, or an episode's (the details' watch and episode clicks open it). */
record EpisodesRoute(long id, Integer season, Integer episode) implements Destination {
}

/** A title's details (a /t/<id> link opens one). */
record DetailsRoute(long id) implements Destination {
}

/** A person's titles, opened from a title's cast or directors (a director's: the ones they directed). */
record PersonRoute(long id, boolean asDirector) implements Destination {
}

/** The vertical videos' player, from a video's id (a /v/<id> link) or from the first one. */
record ShortsRoute(String videoId) implements Destination {
}

/** The live-TV channel list (the catalogue's «Каналы» opens it). */
final class LiveTvRoute implements Destination {
    static final LiveTvRoute INSTANCE = new LiveTvRoute();
}

/** A live channel's player, opened from the channel list. */
record ChannelRoute(String channelId) implements Destination {
}

/** A tab of the rail or bottom bar: its top-level route, label and icons. */
final class NavTab {
    final Destination destination;
    final String label;
    final ImageVector icon;
    final ImageVector selectedIcon;

    NavTab(Destination destination, String label, ImageVector icon, ImageVector selectedIcon) {
        this.destination = destination;
        this.label = label;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
    }
}

/** One tab's history; a change composes again what read it. */
final class BackStack extends java.util.AbstractList<Object> {
    final MutableState entries;

    BackStack(Destination first) {
        entries = AndroidUtils.stateOf(List.of(first));
    }

    List<?> list() {
        return (List<?>) entries.getValue();
    }

    @Override
    public Object get(int index) {
        return list().get(index);
    }

    @Override
    public int size() {
        return list().size();
    }

    void push(Destination destination) {
        ArrayList<Object> next = new ArrayList<>(list());
        next.add(destination);
        entries.setValue(next);
    }

    boolean pop() {
        if (list().size() < 2) {
            return false;
        }
        entries.setValue(new ArrayList<>(list().subList(0, list().size() - 1)));
        return true;
    }
}

final class BackStackKit {
    static BackStack rememberBackStack(Destination[] initial, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerSentinels.empty) {
            remembered = new BackStack(initial[0]);
            composer.updateRememberedValue(remembered);
        }
        return (BackStack) remembered;
    }

    /** The handler the further destinations take for a link to open (none handled yet). */
    static Fn1 rememberHandler(Composer composer) {
        return link -> kotlin.Unit.INSTANCE;
    }
}

/** The selected tab and each tab's back stack. */
final class TopLevelNavState {
    final MainRoute startRoute;
    final MutableValueState current;
    final LinkedHashMap backStacks;

    TopLevelNavState(MainRoute startRoute, MutableValueState current, LinkedHashMap backStacks) {
        this.startRoute = startRoute;
        this.current = current;
        this.backStacks = backStacks;
    }

    Destination currentRoute() {
        return (Destination) current.getValue();
    }
}

/** Switches tabs, opens destinations on the current tab's stack and goes back. */
final class TabNavigator {
    final TopLevelNavState state;

    TabNavigator(TopLevelNavState state) {
        this.state = state;
    }

    void navigate(Destination destination) {
        if (state.backStacks.containsKey(destination)) {
            state.current.setValue(destination);
        } else {
            ((BackStack) state.backStacks.get(state.currentRoute())).push(destination);
        }
    }

    /** Pops the current tab's stack, else returns to the start tab; false when there is nowhere to go. */
    boolean back() {
        if (((BackStack) state.backStacks.get(state.currentRoute())).pop()) {
            return true;
        }
        if (!state.currentRoute().equals(state.startRoute)) {
            state.current.setValue(state.startRoute);
            return true;
        }
        return false;
    }
}

/** The saver of the selected tab: the route object itself. */
final class RouteSaver {
}

final class StateSaver implements mz3 {
    StateSaver(RouteSaver routes) {
    }

    @Override
    public Object o(ey3 scope, Object value) {
        return ((MutableValueState) value).getValue();
    }

    @Override
    public Object d(Object saved) {
        return AndroidUtils.stateOf(saved);
    }
}

final class InitialRouteLambda implements Fn0 {
    final MainRoute route;

    InitialRouteLambda(MainRoute route, byte kind) {
        this.route = route;
    }

    @Override
    public Object invoke() {
        return AndroidUtils.stateOf(route);
    }
}

/** Opens a destination (kinds 0-4: the screens' navigate callbacks). */
final class NavigatorRouteLambda implements Fn1 {
    final TabNavigator navigator;

    NavigatorRouteLambda(TabNavigator navigator, byte kind) {
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object route) {
        navigator.navigate((Destination) route);
        return kotlin.Unit.INSTANCE;
    }
}

/** The screens' back buttons (kind 0: the vertical videos', which a series of the verticals tab opens). */
final class NavigatorActionLambda implements Fn0 {
    final TabNavigator navigator;
    final byte kind;

    NavigatorActionLambda(TabNavigator navigator, byte kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        navigator.back();
        return kotlin.Unit.INSTANCE;
    }
}

/** Kind 0: a title opened from the home rows (id, then title); kind 1: the catalogue's top bar. */
final class NavigatorPairLambda implements Fn2 {
    final TabNavigator navigator;
    final byte kind;

    NavigatorPairLambda(TabNavigator navigator, byte kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        if (kind == 0) {
            navigator.navigate(new DetailsRoute(((Number) first).longValue()));
        } else if (kind == 1) {
            // The catalogue's top bar (composer, changed): «Каналы» opens the channel list.
            ButtonComponents.Button(() -> {
                navigator.navigate(LiveTvRoute.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }, null, true, null, null, null, new ComposableLambda(0, false, new ActionLambda((byte) 20)), (Composer) first, 0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}

/** The sources of a title (no season) or of an episode, opened from the details. */
final class NavigatorTripleLambda implements Fn3 {
    final TabNavigator navigator;

    NavigatorTripleLambda(TabNavigator navigator, byte kind) {
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object id, Object season, Object episode) {
        navigator.navigate(new EpisodesRoute(((Number) id).longValue(), (Integer) season, (Integer) episode));
        return kotlin.Unit.INSTANCE;
    }
}

/** A further destination opened with the context at hand. */
final class NavigatorContextLambda implements Fn1 {
    final TabNavigator navigator;
    final Context context;

    NavigatorContextLambda(TabNavigator navigator, Context context, byte kind) {
        this.navigator = navigator;
        this.context = context;
    }

    @Override
    public Object invoke(Object route) {
        navigator.navigate((Destination) route);
        return kotlin.Unit.INSTANCE;
    }
}

/** Opens what a deep link names once its id arrives (kind 3 a title or an episode's sources, kind 4 a video), then clears it. */
final class FlowSyncLambda implements Fn2 {
    final Object pending;
    final TabNavigator navigator;
    final StateFlow flow;
    final byte kind;

    FlowSyncLambda(Object pending, TabNavigator navigator, StateFlow flow, Object continuation, byte kind) {
        this.pending = pending;
        this.navigator = navigator;
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (pending != null) {
            navigator.navigate(pending instanceof Destination ? (Destination) pending
                    : kind == 3 ? new DetailsRoute((Long) pending) : new ShortsRoute((String) pending));
            ((StateFlowImpl) flow).setValue(null);
        }
        return kotlin.Unit.INSTANCE;
    }
}

/** Entry keys and metadata of the registered destinations (NavDisplay's entry provider). */
final class EntryKeyLambdas implements Fn1 {
    static final EntryKeyLambdas fallbackContent = new EntryKeyLambdas((byte) 0);
    static final EntryKeyLambdas genresKey = new EntryKeyLambdas((byte) 1);
    static final EntryKeyLambdas shortsKey = new EntryKeyLambdas((byte) 2);
    static final EntryKeyLambdas mainKey = new EntryKeyLambdas((byte) 3);
    static final EntryKeyLambdas catalogKey = new EntryKeyLambdas((byte) 4);
    static final EntryKeyLambdas listingKey = new EntryKeyLambdas((byte) 5);
    static final EntryKeyLambdas collectionKey = new EntryKeyLambdas((byte) 6);
    static final EntryKeyLambdas searchKey = new EntryKeyLambdas((byte) 7);
    static final EntryKeyLambdas profileKey = new EntryKeyLambdas((byte) 8);
    static final EntryKeyLambdas detailsKey = new EntryKeyLambdas((byte) 9);
    static final EntryKeyLambdas episodesKey = new EntryKeyLambdas((byte) 10);
    static final EntryKeyLambdas sheetKey = new EntryKeyLambdas((byte) 11);

    EntryKeyLambdas(byte kind) {
    }

    /** An entry's key is its route. */
    @Override
    public Object invoke(Object route) {
        return route;
    }
}

final class EntryExtraLambdas {
    EntryExtraLambdas(byte kind) {
    }
}

/** The destinations by route class, with their contents. */
final class EntryRegistry {
    final LinkedHashMap<Object, ComposableBlock> contents = new LinkedHashMap<>();

    EntryRegistry(EntryKeyLambdas fallback) {
    }

    void register(Object routeClass, EntryKeyLambdas key, Object metadata, ComposableBlock content) {
        contents.put(((kotlin.jvm.internal.ClassBasedDeclarationContainer) routeClass).getJClass(), content);
    }
}

/** An entry of NavDisplay: a route and its content. */
final class NavEntry {
    final Object route;
    final ComposableLambda content;

    NavEntry(Object route, ComposableLambda content) {
        this.route = route;
        this.content = content;
    }
}

/** Resolves a route to its entry; a route that nothing registered shows no content. */
final class EntryResolverLambda implements Fn1 {
    static final ComposableBlock EMPTY = new ComposableBlock(0, false, (Fn3) (route, composer, changed) -> kotlin.Unit.INSTANCE);
    final EntryRegistry registry;
    final LinkedHashMap resolved;

    EntryResolverLambda(EntryRegistry registry, LinkedHashMap resolved, byte kind) {
        this.registry = registry;
        this.resolved = resolved;
    }

    @Override
    public Object invoke(Object route) {
        ComposableBlock content = registry.contents.get(route.getClass());
        return new NavEntry(route, content != null ? content : EMPTY);
    }
}

final class EntryKit {
    static List decorateEntries(BackStack stack, List decorators, EntryResolverLambda resolver, Composer composer, int changed) {
        ArrayList<Object> entries = new ArrayList<>();
        for (Object route : stack) {
            NavEntry entry = (NavEntry) resolver.invoke(route);
            for (Object decorator : decorators) {
                entry = ((EntryDecorator) decorator).decorate(entry);
            }
            entries.add(entry);
        }
        for (Object decorator : decorators) {
            ((EntryDecorator) decorator).onStack(stack);
        }
        return entries;
    }
}

/** The home tab's content (kind 6): the home rows. */
final class MainContentLambda implements Fn3 {
    final Fn1 navigate;
    final Fn2 openTitle;

    MainContentLambda(Fn1 navigate, Fn2 openTitle, byte kind) {
        this.navigate = navigate;
        this.openTitle = openTitle;
    }

    @Override
    public Object invoke(Object route, Object composer, Object changed) {
        HomeScreen.render(openTitle, navigate, (Composer) composer);
        return kotlin.Unit.INSTANCE;
    }
}

/** Kind 1: the search tab (a found title opens its details); kind 2: the verticals tab (a series opens its feed). */
final class RouteContentLambda implements Fn3 {
    final Fn1 navigate;
    final byte kind;

    RouteContentLambda(Fn1 navigate, byte kind) {
        this.navigate = navigate;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object route, Object composer, Object changed) {
        if (kind == 1) {
            Composer c = (Composer) composer;
            CatalogScreens.search((PhoneVerificationViewModel) ScreenModels.of(PhoneVerificationViewModel.class, c), id -> navigate.invoke(new DetailsRoute((Long) id)), c);
        } else if (kind == 2) {
            FeedEntry.verticals(navigate::invoke, (Composer) composer);
        }
        return kotlin.Unit.INSTANCE;
    }
}

/** A screen's view model from the current owner, made by the activity's factory. */
final class ScreenModels {
    static Object of(Class<?> type, Composer composer) {
        ViewModelOwner owner = ViewModelOwners.current(composer);
        return ViewModelKit.viewModel(type, owner, null, ViewModelDefaults.defaultFactory(owner), ViewModelDefaults.defaultExtras(owner), composer);
    }
}

/** Contents of the vertical videos (kind 5: the feed, its action the back button) and the sheet (kind 4; the player's issue gives it). */
final class CallbackContentLambda implements Fn3 {
    final Fn0 action;
    final byte kind;

    CallbackContentLambda(Fn0 action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object route, Object composer, Object changed) {
        if (kind == 5) {
            FeedEntry.feed(((ShortsRoute) route).videoId(), action::invoke, (Composer) composer);
        }
        return kotlin.Unit.INSTANCE;
    }
}

/**
 * Kind 0: the catalogue tab; kind 1: the "Моё" tab, the favourites, the history and the settings
 * (their models from the activity's factory). A title opens its details.
 */
final class ComposableContentLambda implements Fn3 {
    final Fn1 navigate;
    final ComposableBlock topBar;
    final byte kind;

    ComposableContentLambda(Fn1 navigate, ComposableBlock topBar, byte kind) {
        this.navigate = navigate;
        this.topBar = topBar;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object route, Object composer, Object changed) {
        if (kind == 0) {
            Composer c = (Composer) composer;
            topBar.invoke(c, 0);
            CatalogScreens.catalogue((SearchViewModel) ScreenModels.of(SearchViewModel.class, c), id -> navigate.invoke(new DetailsRoute((Long) id)), c);
        } else if (kind == 1) {
            Composer c = (Composer) composer;
            ActionHandler open = movie -> navigate.invoke(new DetailsRoute(((MediaItem) movie).getId()));
            NodeUpdater.emit(c, new LayoutPolicy("Column"), null, () -> {
                ComposeHelpers.FavoritesScreen(open, null, c, 0);
                ComposeHelpers.HistoryScreen(open, null, c, 0);
                DownloadsScreen.show(c);
                ComposeHelpers.SettingsScreen(null, c, 0);
            });
        }
        return kotlin.Unit.INSTANCE;
    }
}

/**
 * Contents of a listing (kind 0: a home row's titles, a title opening its details) and a collection
 * (kind 1: nothing leads to it), and the sources of a title or episode, each under its back control.
 */
final class ActionContentLambda implements Fn3 {
    final boolean sources;
    final Fn1 navigate;
    final Fn0 back;
    final byte kind;

    ActionContentLambda(Fn0 back, Fn1 navigate, byte kind) {
        this.sources = false;
        this.navigate = navigate;
        this.back = back;
        this.kind = kind;
    }

    ActionContentLambda(Fn1 navigate, Fn0 back) {
        this.sources = true;
        this.navigate = navigate;
        this.back = back;
        this.kind = 2;
    }

    @Override
    public Object invoke(Object route, Object composer, Object changed) {
        LayoutIdUtil.ContentBlock(back::invoke, null, false, null, null, new ComposableLambda(0, false, new ContentSwitchLambda((byte) (sources ? 11 : 24))), (Composer) composer, 1572864, 62);
        if (sources) {
            EpisodesRoute episodes = (EpisodesRoute) route;
            SourcesEntry.render(episodes.id(), episodes.season(), episodes.episode(), (Composer) composer);
        } else if (kind == 0) {
            ListingRoute listing = (ListingRoute) route;
            HomeScreen.listing(listing.id(), listing.title(), id -> {
                navigate.invoke(new DetailsRoute(id));
                return kotlin.Unit.INSTANCE;
            }, (Composer) composer);
        }
        return kotlin.Unit.INSTANCE;
    }
}

/** The title details' content (DetailsEntry). */
final class DetailsContentLambda implements Fn3 {
    final Fn3 openEpisodes;
    final Fn1 navigate;
    final Fn0 back;

    DetailsContentLambda(Fn3 openEpisodes, Fn1 navigate, Fn1 navigateTab, Fn1 open, Fn0 back, byte kind) {
        this.openEpisodes = openEpisodes;
        this.navigate = navigate;
        this.back = back;
    }

    @Override
    public Object invoke(Object route, Object composer, Object changed) {
        DetailsEntry.render(((DetailsRoute) route).id(), openEpisodes, navigate, back, (Composer) composer);
        return kotlin.Unit.INSTANCE;
    }
}

/** The rail's or bottom bar's items: one per tab, selected when it is the current tab; a click selects it. */
final class NavigationBarLambda implements Fn3 {
    final TopLevelNavState state;
    final TabNavigator navigator;

    NavigationBarLambda(TopLevelNavState state, TabNavigator navigator, byte kind) {
        this.state = state;
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object scope, Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        for (Object item : MainNavigation.items) {
            NavTab tab = (NavTab) item;
            boolean selected = tab.destination.equals(state.currentRoute());
            UiModifier modifier = Semantics.semantics(Builders.clickable(ModifierCompanion.INSTANCE, true, null, null, () -> {
                navigator.navigate(tab.destination);
                return kotlin.Unit.INSTANCE;
            }, 14), false, properties -> {
                ((java.util.Map<String, Object>) properties).put("selected", selected);
                return kotlin.Unit.INSTANCE;
            });
            composer.startReplaceGroup(tab.label.hashCode());
            NodeUpdater.emit(composer, new LayoutPolicy("NavigationBarItem"), modifier, () -> MainNavigation.NavTabLabel(tab, selected, composer, 0, 0));
            composer.endGroup(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}

/** Back: the navigator's, else the screen's exit. */
final class BackLambda implements Fn0 {
    final TabNavigator navigator;
    final Fn0 onExit;

    BackLambda(TabNavigator navigator, Fn0 onExit, byte kind) {
        this.navigator = navigator;
        this.onExit = onExit;
    }

    @Override
    public Object invoke() {
        if (!navigator.back()) {
            onExit.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}

/** The main screen's surface content (the navigation), and MainScreen's restart (kind 7). */
final class ScreenLambda implements Fn2 {
    final Fn0 onExit;
    final StateFlow idFlow;
    final StateFlow textFlow;
    final Object value;
    final int changed;
    final byte kind;

    ScreenLambda(Fn0 onExit, StateFlow idFlow, StateFlow textFlow, MutableValueState uiState) {
        this(onExit, idFlow, textFlow, uiState, 0, (byte) 0);
    }

    ScreenLambda(Fn0 onExit, StateFlow idFlow, StateFlow textFlow, Object value, int changed, byte kind) {
        this.onExit = onExit;
        this.idFlow = idFlow;
        this.textFlow = textFlow;
        this.value = value;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object bits) {
        if (kind == 7) {
            MainNavigation.MainScreen(onExit, idFlow, textFlow, (MainViewModel) value, (Composer) composer, FlagsUtil.updateChangedFlags(changed | 1));
        } else if (!UpdatePanel.show((ReleaseInfo) ((MutableValueState) value).getValue(), (Composer) composer)) {
            // a release the app must install holds the navigation back
            MainNavigation.NavigationContent(onExit, idFlow, textFlow, (Composer) composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}

final class ContentRestartLambda implements Fn2 {
    final Fn0 onExit;
    final StateFlow idFlow;
    final StateFlow textFlow;
    final int changed;

    ContentRestartLambda(Fn0 onExit, StateFlow idFlow, StateFlow textFlow, int changed, byte kind) {
        this.onExit = onExit;
        this.idFlow = idFlow;
        this.textFlow = textFlow;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object bits) {
        MainNavigation.NavigationContent(onExit, idFlow, textFlow, (Composer) composer, FlagsUtil.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

final class TabLabelRestartLambda implements Fn2 {
    final NavTab tab;
    final boolean selected;
    final int changed;
    final int defaults;

    TabLabelRestartLambda(NavTab tab, boolean selected, int changed, int defaults) {
        this.tab = tab;
        this.selected = selected;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object bits) {
        MainNavigation.NavTabLabel(tab, selected, (Composer) composer, FlagsUtil.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
