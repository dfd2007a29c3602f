/*
 * Builds the app's main tab navigation in Compose: a static list of five tabs with their icons, a
 * screen entry point that resolves a view model and draws a surface, and the navigation content
 * that keeps one back stack per tab. The static initializer builds each tab's outlined and rounded
 * icons, reusing any already cached in holder fields, and publishes the tabs through items.
 * NavigationContent derives its top-level routes from items, remembers a TopLevelNavState and a
 * TabNavigator over it, and registers content for every route class. It then lays out a side rail
 * or a bottom bar around the displayed entries, depending on screen width and the top destination.
 * Values emitted by two optional flows reach the navigator through launched effects, and
 * NavTabLabel renders each tab's text.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Only static members are declared; the abstract modifier keeps the class from being instantiated
 * directly.
 */
public abstract class MainNavigation {
    /**
     * Five NavTab entries in the order main, genres, catalog, search, profile. NavigationContent
     * turns their destinations into the set of top-level routes, so a tab added here also gets its
     * own back stack and its own saved slot in the route set.
     */
    public static final List items;
    /**
     * Fixed set of two genre keys, built once when the class loads and exposed as a public
     * constant.
     */
    public static final Set genres;

    static {
        // Tab icons are built once and cached in their holder fields.
        MainRoute mainRoute = MainRoute.INSTANCE;
        ImageVector homeOutlined = OutlinedHomeIcon.cached;
        if (homeOutlined == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Home", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            long black = ColorValues.black;
            SolidBrush brush = new SolidBrush(black);
            // PathBuilder appends drawing commands to its nodes list. Absolute calls such as
            // moveTo or lineTo use viewport coordinates, while the Relative variants offset from
            // the point the previous command reached.
            PathBuilder path = new PathBuilder((byte) 1);
            // Relative steps accumulate. From (12, 5.69), lineToRelative(5, 4.5) reaches (17,
            // 10.19) and verticalLineTo(18) then reaches (17, 18). Editing one step therefore
            // shifts every later relative point of the same subpath.
            path.moveTo(12.0F, 5.69F);
            path.lineToRelative(5.0F, 4.5F);
            path.verticalLineTo(18.0F);
            path.horizontalLineToRelative(-2.0F);
            path.verticalLineToRelative(-6.0F);
            path.horizontalLineTo(9.0F);
            path.verticalLineToRelative(6.0F);
            path.horizontalLineTo(7.0F);
            path.verticalLineToRelative(-7.81F);
            path.lineToRelative(5.0F, -4.5F);
            // A second subpath starts here at an absolute point, so it does not depend on where
            // the first subpath ended.
            path.moveTo(12.0F, 3.0F);
            path.lineTo(2.0F, 12.0F);
            path.horizontalLineToRelative(3.0F);
            path.verticalLineToRelative(8.0F);
            path.horizontalLineToRelative(6.0F);
            path.verticalLineToRelative(-6.0F);
            path.horizontalLineToRelative(2.0F);
            path.verticalLineToRelative(6.0F);
            path.horizontalLineToRelative(6.0F);
            path.verticalLineToRelative(-8.0F);
            path.horizontalLineToRelative(3.0F);
            path.lineTo(12.0F, 3.0F);
            path.close();
            // addPath is called after close(), so every subpath recorded above goes into the
            // vector as a single path sharing one brush.
            ImageVectorBuilder.addPath(builder, path.nodes, brush);
            homeOutlined = builder.build();
            // Writing the built vector back makes the next null check fail, so the path is not
            // rebuilt on later reads of this holder.
            OutlinedHomeIcon.cached = homeOutlined;
        }
        ImageVector homeRounded = NavDisplayKit.roundedHomeIcon;
        if (homeRounded == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Home", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            long black = ColorValues.black;
            SolidBrush brush = new SolidBrush(black);
            PathBuilder path = new PathBuilder((byte) 1);
            path.moveTo(10.0F, 19.0F);
            path.verticalLineToRelative(-5.0F);
            path.horizontalLineToRelative(4.0F);
            path.verticalLineToRelative(5.0F);
            path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
            path.horizontalLineToRelative(3.0F);
            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
            path.verticalLineToRelative(-7.0F);
            path.horizontalLineToRelative(1.7F);
            path.curveToRelative(0.46F, 0.0F, 0.68F, -0.57F, 0.33F, -0.87F);
            path.lineTo(12.67F, 3.6F);
            path.curveToRelative(-0.38F, -0.34F, -0.96F, -0.34F, -1.34F, 0.0F);
            path.lineToRelative(-8.36F, 7.53F);
            path.curveToRelative(-0.34F, 0.3F, -0.13F, 0.87F, 0.33F, 0.87F);
            path.horizontalLineTo(5.0F);
            path.verticalLineToRelative(7.0F);
            path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
            path.horizontalLineToRelative(3.0F);
            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
            path.close();
            ImageVectorBuilder.addPath(builder, path.nodes, brush);
            homeRounded = builder.build();
            NavDisplayKit.roundedHomeIcon = homeRounded;
        }
        // Each NavTab pairs a destination singleton with its label text and with the outlined and
        // rounded variants of its icon.
        NavTab navTab = new NavTab(mainRoute, "Главная", homeOutlined, homeRounded);

        GenresRoute genresRoute = GenresRoute.INSTANCE;
        ImageVector smartphoneOutlined = OutlinedSmartphoneIcon.cached;
        if (smartphoneOutlined == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Smartphone", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            long black = ColorValues.black;
            SolidBrush brush = new SolidBrush(black);
            PathBuilder path = new PathBuilder((byte) 1);
            // The outlined and rounded smartphone icons are built from identical command sequences
            // and differ only in the vector name and the holder they are cached in.
            path.moveTo(17.0F, 1.01F);
            path.lineTo(7.0F, 1.0F);
            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.verticalLineToRelative(18.0F);
            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.horizontalLineToRelative(10.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.verticalLineTo(3.0F);
            path.curveToRelative(0.0F, -1.1F, -0.9F, -1.99F, -2.0F, -1.99F);
            path.close();
            path.moveTo(17.0F, 19.0F);
            path.horizontalLineTo(7.0F);
            path.verticalLineTo(5.0F);
            path.horizontalLineToRelative(10.0F);
            path.verticalLineToRelative(14.0F);
            path.close();
            ImageVectorBuilder.addPath(builder, path.nodes, brush);
            smartphoneOutlined = builder.build();
            OutlinedSmartphoneIcon.cached = smartphoneOutlined;
        }
        ImageVector smartphoneRounded = RoundedSmartphoneIcon.cached;
        if (smartphoneRounded == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Smartphone", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            long black = ColorValues.black;
            SolidBrush brush = new SolidBrush(black);
            PathBuilder path = new PathBuilder((byte) 1);
            path.moveTo(17.0F, 1.01F);
            path.lineTo(7.0F, 1.0F);
            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.verticalLineToRelative(18.0F);
            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.horizontalLineToRelative(10.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.verticalLineTo(3.0F);
            path.curveToRelative(0.0F, -1.1F, -0.9F, -1.99F, -2.0F, -1.99F);
            path.close();
            path.moveTo(17.0F, 19.0F);
            path.horizontalLineTo(7.0F);
            path.verticalLineTo(5.0F);
            path.horizontalLineToRelative(10.0F);
            path.verticalLineToRelative(14.0F);
            path.close();
            ImageVectorBuilder.addPath(builder, path.nodes, brush);
            smartphoneRounded = builder.build();
            RoundedSmartphoneIcon.cached = smartphoneRounded;
        }
        NavTab navTab2 = new NavTab(genresRoute, "Вертикальные", smartphoneOutlined, smartphoneRounded);

        CatalogRoute catalogRoute = CatalogRoute.INSTANCE;
        ImageVector videoLibraryOutlined = OutlinedVideoLibraryIcon.cached;
        if (videoLibraryOutlined == null) {
            // The video library icon closes four subpaths in turn: the side frame, the outer card,
            // the inner card and the small triangle starting at (12, 5.5). They are all added
            // together as one path.
            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.VideoLibrary", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            long black = ColorValues.black;
            SolidBrush brush = new SolidBrush(black);
            PathBuilder path = new PathBuilder((byte) 1);
            path.moveTo(4.0F, 6.0F);
            path.lineTo(2.0F, 6.0F);
            path.verticalLineToRelative(14.0F);
            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.horizontalLineToRelative(14.0F);
            path.verticalLineToRelative(-2.0F);
            path.lineTo(4.0F, 20.0F);
            path.lineTo(4.0F, 6.0F);
            path.close();
            path.moveTo(20.0F, 2.0F);
            path.lineTo(8.0F, 2.0F);
            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.verticalLineToRelative(12.0F);
            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.horizontalLineToRelative(12.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.lineTo(22.0F, 4.0F);
            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            path.close();
            path.moveTo(20.0F, 16.0F);
            path.lineTo(8.0F, 16.0F);
            path.lineTo(8.0F, 4.0F);
            path.horizontalLineToRelative(12.0F);
            path.verticalLineToRelative(12.0F);
            path.close();
            path.moveTo(12.0F, 5.5F);
            path.verticalLineToRelative(9.0F);
            path.lineToRelative(6.0F, -4.5F);
            path.close();
            ImageVectorBuilder.addPath(builder, path.nodes, brush);
            videoLibraryOutlined = builder.build();
            OutlinedVideoLibraryIcon.cached = videoLibraryOutlined;
        }
        ImageVector videoLibraryRounded = SaveableKit.roundedVideoLibraryIcon;
        if (videoLibraryRounded == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.VideoLibrary", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            long black = ColorValues.black;
            SolidBrush brush = new SolidBrush(black);
            // Here the builder comes from ComposeKit.pathFrom with the start point (3, 6) as
            // arguments, instead of a new PathBuilder followed by moveTo.
            PathBuilder path = ComposeKit.pathFrom(3.0F, 6.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
            path.verticalLineToRelative(13.0F);
            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.horizontalLineToRelative(13.0F);
            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
            // A reflective curve takes the mirror of the previous curve's second control point as
            // its own first control point. Only the second control point and the end offset are
            // passed.
            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
            path.lineTo(5.0F, 20.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
            path.lineTo(4.0F, 7.0F);
            path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
            path.close();
            path.moveTo(20.0F, 2.0F);
            path.lineTo(8.0F, 2.0F);
            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.verticalLineToRelative(12.0F);
            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.horizontalLineToRelative(12.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.lineTo(22.0F, 4.0F);
            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            path.close();
            path.moveTo(12.0F, 14.5F);
            path.verticalLineToRelative(-9.0F);
            path.lineToRelative(5.47F, 4.1F);
            path.curveToRelative(0.27F, 0.2F, 0.27F, 0.6F, 0.0F, 0.8F);
            path.lineTo(12.0F, 14.5F);
            path.close();
            ImageVectorBuilder.addPath(builder, path.nodes, brush);
            videoLibraryRounded = builder.build();
            SaveableKit.roundedVideoLibraryIcon = videoLibraryRounded;
        }
        NavTab navTab3 = new NavTab(catalogRoute, "Каталог", videoLibraryOutlined, videoLibraryRounded);

        SearchRoute searchRoute = SearchRoute.INSTANCE;
        ImageVector searchOutlined = ViewModelDefaults.outlinedSearchIcon;
        if (searchOutlined == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Search", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            long black = ColorValues.black;
            SolidBrush brush = new SolidBrush(black);
            PathBuilder path = new PathBuilder((byte) 1);
            path.moveTo(15.5F, 14.0F);
            path.horizontalLineToRelative(-0.79F);
            path.lineToRelative(-0.28F, -0.27F);
            // The search glyph mixes absolute curveTo and reflectiveCurveTo calls with relative
            // ones. Absolute coordinates ignore the current point, so reordering these calls
            // changes the shape.
            path.curveTo(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
            path.curveTo(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
            path.reflectiveCurveTo(3.0F, 5.91F, 3.0F, 9.5F);
            path.reflectiveCurveTo(5.91F, 16.0F, 9.5F, 16.0F);
            path.curveToRelative(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
            path.lineToRelative(0.27F, 0.28F);
            path.verticalLineToRelative(0.79F);
            path.lineToRelative(5.0F, 4.99F);
            path.lineTo(20.49F, 19.0F);
            path.lineToRelative(-4.99F, -5.0F);
            path.close();
            path.moveTo(9.5F, 14.0F);
            path.curveTo(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
            path.reflectiveCurveTo(7.01F, 5.0F, 9.5F, 5.0F);
            path.reflectiveCurveTo(14.0F, 7.01F, 14.0F, 9.5F);
            path.reflectiveCurveTo(11.99F, 14.0F, 9.5F, 14.0F);
            path.close();
            ImageVectorBuilder.addPath(builder, path.nodes, brush);
            searchOutlined = builder.build();
            ViewModelDefaults.outlinedSearchIcon = searchOutlined;
        }
        // The rounded search icon is fetched through DecoratorKit.roundedSearchIcon rather than
        // built inline, so it gets no holder check in this block.
        ImageVector searchRounded = DecoratorKit.roundedSearchIcon();
        NavTab navTab4 = new NavTab(searchRoute, "Поиск", searchOutlined, searchRounded);

        ProfileRoute profileRoute = ProfileRoute.INSTANCE;
        ImageVector personOutlined = OutlinedPersonIcon.cached;
        if (personOutlined == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Person", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            long black = ColorValues.black;
            SolidBrush brush = new SolidBrush(black);
            PathBuilder path = new PathBuilder((byte) 1);
            path.moveTo(12.0F, 6.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, 0.9F, 2.0F, 2.0F);
            path.reflectiveCurveToRelative(-0.9F, 2.0F, -2.0F, 2.0F);
            path.reflectiveCurveToRelative(-2.0F, -0.9F, -2.0F, -2.0F);
            path.reflectiveCurveToRelative(0.9F, -2.0F, 2.0F, -2.0F);
            // The four curves above end back at (12, 6). This move node is inserted straight into
            // path.nodes, the same list the builder appends to, so its position in the command
            // sequence follows statement order. Moving 10 down reaches (12, 16).
            RelativeMoveTo moveDown = new RelativeMoveTo(0.0F, 10.0F);
            ArrayList nodes = path.nodes;
            nodes.add(moveDown);
            path.curveToRelative(2.7F, 0.0F, 5.8F, 1.29F, 6.0F, 2.0F);
            path.lineTo(6.0F, 18.0F);
            path.curveToRelative(0.23F, -0.72F, 3.31F, -2.0F, 6.0F, -2.0F);
            // After the curve back from (6, 18) the current point is (12, 16). Moving up 12 lands
            // at (12, 4), where the following absolute curve starts.
            nodes.add(new RelativeMoveTo(0.0F, -12.0F));
            path.curveTo(9.79F, 4.0F, 8.0F, 5.79F, 8.0F, 8.0F);
            path.reflectiveCurveToRelative(1.79F, 4.0F, 4.0F, 4.0F);
            path.reflectiveCurveToRelative(4.0F, -1.79F, 4.0F, -4.0F);
            path.reflectiveCurveToRelative(-1.79F, -4.0F, -4.0F, -4.0F);
            path.close();
            path.moveTo(12.0F, 14.0F);
            path.curveToRelative(-2.67F, 0.0F, -8.0F, 1.34F, -8.0F, 4.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(16.0F);
            path.verticalLineToRelative(-2.0F);
            path.curveToRelative(0.0F, -2.66F, -5.33F, -4.0F, -8.0F, -4.0F);
            path.close();
            // nodes is the same list as path.nodes, so both the builder calls and the directly
            // added move nodes end up in the path.
            ImageVectorBuilder.addPath(builder, nodes, brush);
            personOutlined = builder.build();
            OutlinedPersonIcon.cached = personOutlined;
        }
        // The array index order fixes the tab order that items exposes.
        NavTab[] tabs = new NavTab[5];
        tabs[0] = navTab;
        tabs[1] = navTab2;
        tabs[2] = navTab3;
        tabs[3] = navTab4;
        // The rounded person icon comes from RoundedPersonIcon.get() rather than an inline build.
        ImageVector personRounded = RoundedPersonIcon.get();
        tabs[4] = new NavTab(profileRoute, "Моё", personOutlined, personRounded);
        // Lists.of wraps the five tabs built above. This assignment happens once, at class load.
        items = Lists.of(tabs);
        genres = ArrayConversions.toSet(new String[]{"anime", "dorama"});
    }

    /**
     * Entry composable. It uses the supplied MainViewModel, or, when that is null, obtains one
     * from the current view model store owner. It then collects the view model's uiState and hosts
     * the rest of the screen inside a full-size surface painted with the palette background.
     * onExit, idFlow and textFlow are handed unchanged, together with the collected state, to the
     * surface content lambda.
     */
    public static final void MainScreen(Fn0 onExit, kotlinx.coroutines.flow.StateFlow idFlow, kotlinx.coroutines.flow.StateFlow textFlow, MainViewModel mainViewModel, Composer composer, int changed) {
        // Calling getClass() on a null onExit throws NullPointerException, so a missing exit
        // callback fails before any composition group is opened.
        onExit.getClass();
        composer.startRestartGroup(1854382400);
        // Each parameter gets its own bit field in dirty: 4, 32 or 256 marks onExit, idFlow or
        // textFlow as changed, and 2, 16 or 128 marks them unchanged. The view model slot always
        // gets 0x400.
        int dirty = changed | (composer.changedInstance(onExit) ? 4 : 2) | (composer.changed(idFlow) ? 32 : 16) | (composer.changed(textFlow) ? 256 : 128) | 0x400;
        MainViewModel viewModel;
        // Because 0x400 is always set, the masked value equals 1170 (0x400 + 2 + 16 + 128) only
        // when all three compared inputs report unchanged and bit 0 is clear. That is the only
        // case in which shouldExecute is told the body may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.startDefaults();
            // When bit 0 of changed is set and the defaults are still valid, the defaults block is
            // skipped and the passed-in view model is kept as it is.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                viewModel = mainViewModel;
            } else if (mainViewModel != null) {
                viewModel = mainViewModel;
            } else {
                // With no view model store owner in the composition there is no store to hold the
                // view model, so an illegal-state error carrying that message is raised.
                ViewModelOwner owner = ViewModelOwners.current(composer);
                if (owner == null) {
                    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // The factory and the creation extras both come from the owner's defaults. The
                // view model is then requested by the MainViewModel class from that owner, with a
                // null key.
                ViewModelFactory factory = StateKit.factoryFor(ViewModelDefaults.defaultFactory(owner), composer);
                ViewModelExtras extras = ViewModelDefaults.defaultExtras(owner);
                viewModel = (MainViewModel) ViewModelKit.viewModel(KClasses.of(MainViewModel.class), owner, null, factory, extras, composer);
            }
            composer.endDefaults();
            // uiState is collected into composition state, so each new emission recomposes
            // whatever content reads it.
            MutableValueState uiState = StateKit.collectAsState(viewModel.uiState, composer, 0);
            // The background colour is read from the palette provided through ColorLocals, so the
            // surface follows the current theme palette.
            long background = ((ColorPalette) composer.consume(ColorLocals.localPalette)).background;
            SurfaceKit.surface(SizeModifiers.fillMaxSize, null, background, 0L, 0.0F, 0.0F, null,
                    LambdaKit.rememberLambda(397578885, new ScreenLambda(onExit, idFlow, textFlow, uiState), composer), composer, 12582918,
                    122);
        } else {
            composer.skipToGroupEnd();
            viewModel = mainViewModel;
        }
        // endRestartGroup returns null when nothing in the body can trigger a restart. Otherwise
        // the block re-invokes this function.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block records the resolved viewModel rather than the original argument,
            // so a restart reuses the same instance instead of repeating the owner lookup.
            scope.block = new ScreenLambda(onExit, idFlow, textFlow, viewModel, changed, (byte) 7);
        }
    }

    /**
     * Hosts the tabbed navigation. It derives top-level routes from items, keeps a saveable
     * current route and one back stack per route, builds a navigator and a set of navigator-bound
     * callbacks, and registers content for every route class. It then lays out an optional side
     * rail, the navigation display and an optional bottom bar. idFlow and textFlow may be null;
     * when present, their latest values are pushed to the navigator by launched effects.
     */
    public static final void NavigationContent(Fn0 onExit, kotlinx.coroutines.flow.StateFlow idFlow, kotlinx.coroutines.flow.StateFlow textFlow, Composer composer, int changed) {
        composer.startRestartGroup(1919583663);
        // The three parameters take the bit fields 2/4, 16/32 and 128/256, each meaning
        // unchanged/changed for onExit, idFlow and textFlow respectively.
        int dirtyExit = changed | (composer.changedInstance(onExit) ? 4 : 2);
        boolean idFlowChanged = composer.changed(idFlow);
        // 16 is the floor used for the back-stack map capacity further down.
        int minCapacity = 16;
        int dirty = dirtyExit | (idFlowChanged ? 32 : 16) | (composer.changed(textFlow) ? 256 : 128);
        // Example: when all three inputs report unchanged, dirty is 2 + 16 + 128 = 146 and bit 0
        // is clear, so (dirty & 0x93) equals 146 and the body may be skipped. Any changed input,
        // or bit 0 set, makes the masked value differ and forces execution.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            MainRoute mainRoute = MainRoute.INSTANCE;
            // The top-level route set is derived from items and remembered. Thanks to the sentinel
            // check, the loop over the tabs runs only the first time this slot is filled.
            Object rememberedRoutes = composer.rememberedValue();
            SentinelValue empty = ComposerSentinels.empty;
            if (rememberedRoutes == empty) {
                Iterable tabs = MainNavigation.items;
                // sizeOrDefault gives the list capacity, with 10 as the fallback when the size is
                // not directly known.
                ArrayList destinations = new ArrayList<>(CollectionSizes.sizeOrDefault(tabs, 10));
                for (NavTab tab : (Iterable<NavTab>) tabs) {
                    destinations.add(tab.destination);
                }
                rememberedRoutes = CollectionOps.toSet(destinations);
                composer.updateRememberedValue(rememberedRoutes);
            }
            // Both the start route and the route set are passed as inputs to rememberSaveable, so
            // the saved current route is discarded and reinitialized when either of them changes.
            Object[] inputs = new Object[2];
            inputs[0] = mainRoute;
            Set topLevelRoutes = (Set) rememberedRoutes;
            inputs[1] = topLevelRoutes;
            mainRoute.getClass();
            topLevelRoutes.getClass();
            // The RouteSaver wrapped in StateSaver is what rememberSaveable uses to save and
            // restore the current-route state.
            StateSaver saver = new StateSaver(new RouteSaver());
            Object initialRoute = composer.rememberedValue();
            if (initialRoute == empty) {
                // The initializer is built around mainRoute and remembered, so rememberSaveable
                // receives the same instance on every composition.
                initialRoute = new InitialRouteLambda(mainRoute, (byte) 10);
                composer.updateRememberedValue(initialRoute);
            }
            MutableValueState currentRoute = (MutableValueState) SaveableKit.rememberSaveable(inputs, saver, (Fn0) initialRoute, composer);
            // rememberBackStack runs once per top-level route inside this replace group, so the
            // number of calls follows the size of the route set. Each stack is seeded with its own
            // route as its only entry.
            composer.startReplaceGroup(1476396584);
            Iterable routes = (Iterable) topLevelRoutes;
            // capacityFor is applied to the route count, and any result below 16 is raised to 16
            // by the check that follows.
            int capacity = MapSizes.capacityFor(CollectionSizes.sizeOrDefault(routes, 10));
            LinkedHashMap backStacks = new LinkedHashMap<>(capacity >= 16 ? capacity : minCapacity);
            for (Object route : routes) {
                backStacks.put(route, BackStackKit.rememberBackStack(new Destination[]{(Destination) route}, composer));
            }
            composer.endGroup(false);
            // The navigation state is rebuilt only when the route set changes or the slot is
            // empty. It captures the start route, the saveable current route and the back-stack
            // map.
            boolean routesChanged = composer.changed(topLevelRoutes);
            Object rememberedState = composer.rememberedValue();
            if (routesChanged || rememberedState == empty) {
                rememberedState = new TopLevelNavState(mainRoute, currentRoute, backStacks);
                composer.updateRememberedValue(rememberedState);
            }
            TopLevelNavState navState = (TopLevelNavState) rememberedState;
            // The navigator is keyed on the navState instance, and every callback below is keyed
            // on the navigator instance. Rebuilding the state therefore cascades into a new
            // navigator and new callbacks, while ordinary recompositions reuse all of them.
            boolean stateChanged = composer.changed(navState);
            Object rememberedNavigator = composer.rememberedValue();
            if (stateChanged || rememberedNavigator == empty) {
                rememberedNavigator = new TabNavigator(navState);
                composer.updateRememberedValue(rememberedNavigator);
            }
            TabNavigator navigator = (TabNavigator) rememberedNavigator;
            boolean navigateChanged = composer.changedInstance(navigator);
            Object rememberedNavigate = composer.rememberedValue();
            if (navigateChanged || rememberedNavigate == empty) {
                rememberedNavigate = new NavigatorRouteLambda(navigator, (byte) 3);
                composer.updateRememberedValue(rememberedNavigate);
            }
            Fn1 navigate = (Fn1) rememberedNavigate;
            // The handler from rememberHandler is passed on to registerExtraEntries below.
            Fn1 handler = BackStackKit.rememberHandler(composer);

            // Forward values emitted by the optional flows to the navigator.
            ValueState idState;
            // Both branches open a replace group with its own key, even when it stays empty.
            // Switching idFlow between null and non-null then swaps groups cleanly instead of
            // shifting the remembered slots that follow.
            if (idFlow == null) {
                composer.startReplaceGroup(-1171953451);
                composer.endGroup(false);
                idState = null;
            } else {
                composer.startReplaceGroup(-2116014932);
                // Shifting dirty right by 3 moves idFlow's bits into the lowest parameter field,
                // and 0xe keeps only those three bits before they are passed to collectAsState.
                idState = StateKit.collectAsState(idFlow, composer, dirty >> 3 & 0xe);
                composer.endGroup(false);
            }
            Object pendingId;
            if (idState != null) {
                pendingId = idState.getValue();
            } else {
                pendingId = null;
            }
            // The effect block is rebuilt when idFlow was reported changed ((dirty & 0x70) == 32),
            // when the collected value changed, or when the navigator is a new instance.
            boolean idEffectChanged = (dirty & 0x70) == 32 | (composer.changed(pendingId) | composer.changedInstance(navigator));
            Object idEffect = composer.rememberedValue();
            if (idEffectChanged || idEffect == empty) {
                FlowSyncLambda block = new FlowSyncLambda(pendingId, navigator, idFlow, null, (byte) 3);
                composer.updateRememberedValue(block);
                idEffect = block;
            }
            // The launched effect is keyed on pendingId, so each new id value restarts it. When
            // idFlow is null, pendingId stays null and the key never changes.
            EffectKit.launchedEffect((Fn2) idEffect, composer, pendingId);
            ValueState textState;
            if (textFlow == null) {
                composer.startReplaceGroup(-1171596331);
                composer.endGroup(false);
                textState = null;
            } else {
                composer.startReplaceGroup(-2116003412);
                // The same collection as for idFlow, shifted right by 6 so that textFlow's bits
                // land in the lowest field.
                textState = StateKit.collectAsState(textFlow, composer, dirty >> 6 & 0xe);
                composer.endGroup(false);
            }
            String pendingText;
            if (textState != null) {
                pendingText = (String) textState.getValue();
            } else {
                pendingText = null;
            }
            // (dirty & 0x380) == 256 means textFlow was reported changed, so the effect block is
            // also rebuilt in that case.
            boolean textEffectChanged = composer.changed(pendingText) | composer.changedInstance(navigator) | (dirty & 0x380) == 256;
            Object textEffect = composer.rememberedValue();
            if (textEffectChanged || textEffect == empty) {
                FlowSyncLambda block = new FlowSyncLambda(pendingText, navigator, textFlow, null, (byte) 4);
                composer.updateRememberedValue(block);
                textEffect = block;
            }
            // The effect is keyed on pendingText, so a new text value restarts the effect with a
            // block that holds that value and the navigator.
            EffectKit.launchedEffect((Fn2) textEffect, composer, pendingText);
            // The context is captured by the profile body and by the context-bound callback passed
            // to the extra entries.
            Context context = (Context) composer.consume(AndroidLocals.localContext);

            // A new EntryRegistry, starting from fallbackContent, is built on every run of this
            // body. Each register call binds one route class to a key lambda, an extra lambda and
            // a content block.
            composer.startReplaceGroup(-2115992142);
            EntryKeyLambdas fallback = EntryKeyLambdas.fallbackContent;
            EntryRegistry registry = new EntryRegistry(fallback);
            boolean genresNavigateChanged = composer.changedInstance(navigator);
            Object rememberedGenresNavigate = composer.rememberedValue();
            if (genresNavigateChanged || rememberedGenresNavigate == empty) {
                rememberedGenresNavigate = new NavigatorRouteLambda(navigator, (byte) 0);
                composer.updateRememberedValue(rememberedGenresNavigate);
            }
            Fn1 genresNavigate = (Fn1) rememberedGenresNavigate;
            boolean shortsActionChanged = composer.changedInstance(navigator);
            Object rememberedShortsAction = composer.rememberedValue();
            if (shortsActionChanged || rememberedShortsAction == empty) {
                rememberedShortsAction = new NavigatorActionLambda(navigator, (byte) 0);
                composer.updateRememberedValue(rememberedShortsAction);
            }
            Fn0 shortsAction = (Fn0) rememberedShortsAction;
            genresNavigate.getClass();
            shortsAction.getClass();
            // The genres content receives only genresNavigate; its block is wrapped with a fixed
            // key so its content lambda keeps its identity.
            RouteContentLambda genresContent = new RouteContentLambda(genresNavigate, (byte) 2);
            ComposableBlock genresEntry = new ComposableBlock(163248567, true, genresContent);
            EntryKeyLambdas genresKey = EntryKeyLambdas.genresKey;
            registry.register(KClasses.of(GenresRoute.class), genresKey, new EntryExtraLambdas((byte) 6), genresEntry);
            // The shorts content is built from shortsAction alone and registered for ShortsRoute,
            // one of the four route types that hide the navigation bars.
            CallbackContentLambda shortsContent = new CallbackContentLambda(shortsAction, (byte) 5);
            ComposableBlock shortsEntry = new ComposableBlock(-2076143359, true, shortsContent);
            EntryKeyLambdas shortsKey = EntryKeyLambdas.shortsKey;
            registry.register(KClasses.of(ShortsRoute.class), shortsKey, new EntryExtraLambdas((byte) 7), shortsEntry);
            boolean mainCallbackChanged = composer.changedInstance(navigator);
            Object rememberedMainCallback = composer.rememberedValue();
            if (mainCallbackChanged || rememberedMainCallback == empty) {
                rememberedMainCallback = new NavigatorPairLambda(navigator, (byte) 0);
                composer.updateRememberedValue(rememberedMainCallback);
            }
            Fn2 mainCallback = (Fn2) rememberedMainCallback;
            navigate.getClass();
            mainCallback.getClass();
            // The main route content receives the shared navigate callback together with a
            // two-argument callback bound to the navigator.
            MainContentLambda mainContent = new MainContentLambda(navigate, mainCallback, (byte) 6);
            ComposableBlock mainEntry = new ComposableBlock(-81992924, true, mainContent);
            EntryKeyLambdas mainKey = EntryKeyLambdas.mainKey;
            registry.register(KClasses.of(MainRoute.class), mainKey, new EntryKeyLambdas((byte) 28), mainEntry);
            boolean catalogActionChanged = composer.changedInstance(navigator);
            Object rememberedCatalogAction = composer.rememberedValue();
            if (catalogActionChanged || rememberedCatalogAction == empty) {
                rememberedCatalogAction = new NavigatorActionLambda(navigator, (byte) 1);
                composer.updateRememberedValue(rememberedCatalogAction);
            }
            Fn0 catalogAction = (Fn0) rememberedCatalogAction;
            // catalogBody is remembered under its own key, so its navigator-bound lambda keeps its
            // identity across recompositions.
            ComposableBlock catalogBody = LambdaKit.rememberLambda(-1578575102, new NavigatorPairLambda(navigator, (byte) 1), composer);
            catalogAction.getClass();
            ComposableContentLambda catalogContent = new ComposableContentLambda(navigate, catalogBody, (byte) 0);
            ComposableBlock catalogEntry = new ComposableBlock(361222745, true, catalogContent);
            EntryKeyLambdas catalogKey = EntryKeyLambdas.catalogKey;
            registry.register(KClasses.of(CatalogRoute.class), catalogKey, new EntryKeyLambdas((byte) 23), catalogEntry);
            // The listing and collection entries are built from the same catalogAction and
            // navigate callbacks and differ only in the variant passed to ActionContentLambda.
            ActionContentLambda listingContent = new ActionContentLambda(catalogAction, navigate, (byte) 0);
            ComposableBlock listingEntry = new ComposableBlock(1026357966, true, listingContent);
            EntryKeyLambdas listingKey = EntryKeyLambdas.listingKey;
            registry.register(KClasses.of(ListingRoute.class), listingKey, new EntryKeyLambdas((byte) 24), listingEntry);
            ActionContentLambda collectionContent = new ActionContentLambda(catalogAction, navigate, (byte) 1);
            ComposableBlock collectionEntry = new ComposableBlock(454288387, true, collectionContent);
            EntryKeyLambdas collectionKey = EntryKeyLambdas.collectionKey;
            registry.register(KClasses.of(CollectionRoute.class), collectionKey, new EntryKeyLambdas((byte) 25), collectionEntry);
            RouteContentLambda searchContent = new RouteContentLambda(navigate, (byte) 1);
            ComposableBlock searchEntry = new ComposableBlock(-576548543, true, searchContent);
            EntryKeyLambdas searchKey = EntryKeyLambdas.searchKey;
            registry.register(KClasses.of(SearchRoute.class), searchKey, new EntryExtraLambdas((byte) 4), searchEntry);
            ComposableBlock profileBody = LambdaKit.rememberLambda(-2065544762, new ContextLambda(context, (byte) 22), composer);
            ComposableContentLambda profileContent = new ComposableContentLambda(navigate, profileBody, (byte) 1);
            ComposableBlock profileEntry = new ComposableBlock(1266950267, true, profileContent);
            EntryKeyLambdas profileKey = EntryKeyLambdas.profileKey;
            registry.register(KClasses.of(ProfileRoute.class), profileKey, new EntryKeyLambdas((byte) 29), profileEntry);
            // The details entry needs five navigator-bound callbacks; each one is remembered
            // separately and rebuilt only when the navigator instance changes.
            boolean detailsCallbackChanged = composer.changedInstance(navigator);
            Object rememberedDetailsCallback = composer.rememberedValue();
            if (detailsCallbackChanged || rememberedDetailsCallback == empty) {
                rememberedDetailsCallback = new NavigatorTripleLambda(navigator, (byte) 2);
                composer.updateRememberedValue(rememberedDetailsCallback);
            }
            Fn3 detailsCallback = (Fn3) rememberedDetailsCallback;
            boolean detailsNavigateChanged = composer.changedInstance(navigator);
            Object rememberedDetailsNavigate = composer.rememberedValue();
            if (detailsNavigateChanged || rememberedDetailsNavigate == empty) {
                rememberedDetailsNavigate = new NavigatorRouteLambda(navigator, (byte) 1);
                composer.updateRememberedValue(rememberedDetailsNavigate);
            }
            Fn1 detailsNavigate = (Fn1) rememberedDetailsNavigate;
            boolean detailsOpenChanged = composer.changedInstance(navigator);
            Object rememberedDetailsOpen = composer.rememberedValue();
            if (detailsOpenChanged || rememberedDetailsOpen == empty) {
                rememberedDetailsOpen = new NavigatorRouteLambda(navigator, (byte) 2);
                composer.updateRememberedValue(rememberedDetailsOpen);
            }
            Fn1 detailsOpen = (Fn1) rememberedDetailsOpen;
            boolean detailsActionChanged = composer.changedInstance(navigator);
            Object rememberedDetailsAction = composer.rememberedValue();
            if (detailsActionChanged || rememberedDetailsAction == empty) {
                rememberedDetailsAction = new NavigatorActionLambda(navigator, (byte) 2);
                composer.updateRememberedValue(rememberedDetailsAction);
            }
            Fn0 detailsAction = (Fn0) rememberedDetailsAction;
            detailsCallback.getClass();
            detailsNavigate.getClass();
            detailsOpen.getClass();
            detailsAction.getClass();
            DetailsContentLambda detailsContent = new DetailsContentLambda(detailsCallback, detailsNavigate, navigate, detailsOpen, detailsAction, (byte) 0);
            ComposableBlock detailsEntry = new ComposableBlock(1423457660, true, detailsContent);
            EntryKeyLambdas detailsKey = EntryKeyLambdas.detailsKey;
            registry.register(KClasses.of(DetailsRoute.class), detailsKey, new EntryKeyLambdas((byte) 26), detailsEntry);
            // The episodes entry reuses navigate and detailsAction instead of creating callbacks
            // of its own.
            ActionContentLambda episodesContent = new ActionContentLambda(navigate, detailsAction);
            ComposableBlock episodesEntry = new ComposableBlock(949623040, true, episodesContent);
            EntryKeyLambdas episodesKey = EntryKeyLambdas.episodesKey;
            registry.register(KClasses.of(EpisodesRoute.class), episodesKey, new EntryKeyLambdas((byte) 27), episodesEntry);
            boolean extraActionChanged = composer.changedInstance(navigator);
            Object rememberedExtraAction = composer.rememberedValue();
            if (extraActionChanged || rememberedExtraAction == empty) {
                rememberedExtraAction = new NavigatorActionLambda(navigator, (byte) 3);
                composer.updateRememberedValue(rememberedExtraAction);
            }
            Fn0 extraAction = (Fn0) rememberedExtraAction;
            boolean extraContextChanged = composer.changedInstance(navigator) | composer.changedInstance(context);
            Object rememberedExtraContext = composer.rememberedValue();
            if (extraContextChanged || rememberedExtraContext == empty) {
                rememberedExtraContext = new NavigatorContextLambda(navigator, context, (byte) 12);
                composer.updateRememberedValue(rememberedExtraContext);
            }
            Fn1 extraContext = (Fn1) rememberedExtraContext;
            boolean extraNavigateChanged = composer.changedInstance(navigator);
            Object rememberedExtraNavigate = composer.rememberedValue();
            if (extraNavigateChanged || rememberedExtraNavigate == empty) {
                rememberedExtraNavigate = new NavigatorRouteLambda(navigator, (byte) 4);
                composer.updateRememberedValue(rememberedExtraNavigate);
            }
            // registerExtraEntries adds further routes to the same registry, passing extraAction,
            // the context-bound callback, a route callback and the handler from rememberHandler.
            StateKit.registerExtraEntries(registry, extraAction, extraContext, (Fn1) rememberedExtraNavigate, handler);
            boolean sheetActionChanged = composer.changedInstance(navigator);
            Object rememberedSheetAction = composer.rememberedValue();
            if (sheetActionChanged || rememberedSheetAction == empty) {
                rememberedSheetAction = new NavigatorActionLambda(navigator, (byte) 4);
                composer.updateRememberedValue(rememberedSheetAction);
            }
            Fn0 sheetAction = (Fn0) rememberedSheetAction;
            sheetAction.getClass();
            CallbackContentLambda sheetContent = new CallbackContentLambda(sheetAction, (byte) 4);
            ComposableBlock sheetEntry = new ComposableBlock(-1606172787, true, sheetContent);
            EntryKeyLambdas sheetKey = EntryKeyLambdas.sheetKey;
            // The sheet content is registered for SheetRoute, which also hides the navigation bars
            // when it is on top of the current stack.
            registry.register(KClasses.of(SheetRoute.class), sheetKey, new EntryExtraLambdas((byte) 5), sheetEntry);
            LinkedHashMap resolvedEntries = new LinkedHashMap<>();
            // The resolver pairs the registry with resolvedEntries; that map starts empty on every
            // run of this body.
            EntryResolverLambda entryResolver = new EntryResolverLambda(registry, resolvedEntries, (byte) 17);
            composer.endGroup(false);

            // Navigation bars are hidden on full-screen destinations.
            BackStack currentStack = (BackStack) navState.backStacks.get(navState.currentRoute());
            Destination top;
            if (currentStack != null) {
                top = (Destination) CollectionOps.lastOrNull(currentStack);
            } else {
                top = null;
            }
            // Example: with a details screen on top the bars remain. Pushing a SheetRoute,
            // ShortsRoute, OverlayRoute or ImmersiveRoute on top hides both the rail and the
            // bottom bar until it is popped.
            boolean fullscreen = top != null && (top instanceof ImmersiveRoute || top instanceof OverlayRoute || top instanceof SheetRoute || top instanceof ShortsRoute);
            // 600dp is the split: a layout 411dp wide gets the bottom bar, while one 840dp wide
            // gets the side rail.
            boolean wideScreen = ((Configuration) composer.consume(AndroidLocals.localConfiguration)).screenWidthDp >= 600;

            FillModifier rowModifier = SizeModifiers.fillMaxSize;
            RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.start, Alignments.top, composer, 0);
            // The compound key hash is stored on the node so that the node can be matched back to
            // its position in the composition.
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            UiNodes.companion.getClass();
            // The row node is emitted by hand. A new node is created while the composer is
            // inserting, and the existing node is reused otherwise. Measure policy, locals, key
            // hash and modifier are then set, in that order, before any child is emitted.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            kotlin.jvm.functions.Function0 nodeFactory = NodeFactories.constructor;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            UiKit.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            UiKit.set(setLocals, composer, rowLocals);
            Integer rowKeyHashBoxed = rowKeyHash;
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            UiKit.set(setKeyHash, composer, rowKeyHashBoxed);
            UiKit.updateKeyHash(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            UiKit.set(setModifier, composer, rowMaterialized);
            // Side rail on wide screens, bottom bar otherwise.
            if (!fullscreen && wideScreen) {
                // The rail is emitted before the column, so it sits at the start edge of the row.
                // When the rail is hidden, an empty replace group keeps the group structure the
                // same in both branches.
                composer.startReplaceGroup(-679432079);
                SideRail.show(null, InsetsValues.none, 0L, null, LambdaKit.rememberLambda(239338966, new NavigationBarLambda(navState, navigator, (byte) 1), composer), composer, 196608);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-678757457);
                composer.endGroup(false);
            }
            // With weight 1 and fill, the column claims all the width the rail leaves; with no
            // rail it spans the whole row.
            UiModifier columnModifier = new WeightModifier(1.0F, true).then(SizeModifiers.fillMaxHeight);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap columnLocals = composer.currentLocals();
            UiModifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiKit.set(setMeasurePolicy, composer, columnPolicy);
            UiKit.set(setLocals, composer, columnLocals);
            // setKeyHash receives the column's own compound key hash, matching what the row got
            // through the three separate calls above.
            ComposeKit.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
            UiKit.set(setModifier, composer, columnMaterialized);
            MainRoute startRoute = navState.startRoute;
            composer.startReplaceGroup(683100614);
            LinkedHashMap stacks = navState.backStacks;
            // Every tab's stack is decorated, including tabs not on screen, with a saveable-state
            // decorator and a view-model decorator. The loop runs inside a replace group, so its
            // call count follows the map size.
            LinkedHashMap decoratedEntries = new LinkedHashMap<>(MapSizes.capacityFor(stacks.size()));
            for (Map.Entry entry : (Set<Map.Entry>) stacks.entrySet()) {
                decoratedEntries.put(entry.getKey(),
                        EntryKit.decorateEntries((BackStack) entry.getValue(), Lists.of(new EntryDecorator[]{ViewModelKit.rememberSaveableDecorator(composer), DecoratorKit.rememberViewModelDecorator(composer)}), entryResolver, composer, 0));
            }
            composer.endGroup(false);
            // The start tab's entries stay below the current tab's entries.
            Iterable visibleRoutes = Equality.areEqual(navState.currentRoute(), startRoute) ? Lists.single(startRoute) : Lists.of(new Destination[]{startRoute, navState.currentRoute()});
            // Example: with main as the start route and catalog as the current tab, whose stack
            // holds catalog then details, entries becomes main's entries followed by catalog and
            // details, so details comes last. When current equals start, only start's entries are
            // added, so nothing is duplicated. A route with no decorated list adds nothing.
            ArrayList entries = new ArrayList<>();
            for (Destination route : (Iterable<Destination>) visibleRoutes) {
                List routeEntries = (List) decoratedEntries.get(route);
                if (routeEntries == null) {
                    routeEntries = EmptyLists.instance;
                }
                CollectionAdds.addAll(entries, routeEntries);
            }
            // The display takes weight 1 inside the column, leaving the bottom bar only its own
            // height below it.
            UiModifier displayModifier = SizeModifiers.fillMaxWidth(new WeightModifier(1.0F, true), 1.0F);
            // The back callback is rebuilt when the navigator changes or when onExit was reported
            // changed ((dirty & 0xe) == 4), so it never holds a stale exit callback.
            boolean backChanged = composer.changedInstance(navigator) | (dirty & 0xe) == 4;
            Object rememberedBack = composer.rememberedValue();
            if (backChanged || rememberedBack == empty) {
                rememberedBack = new BackLambda(navigator, onExit, (byte) 6);
                composer.updateRememberedValue(rememberedBack);
            }
            // navDisplay receives the flattened entry list and the back callback.
            NavDisplayKit.navDisplay(entries, displayModifier, null, null, null, null, null, null, (Fn0) rememberedBack, composer, 0, 0, 1020);
            // The bottom bar is emitted after the display, so it sits below the display in the
            // column. It appears only on narrow screens when no full-screen destination is on top.
            if (!fullscreen && !wideScreen) {
                composer.startReplaceGroup(1295012474);
                BottomBar.show(null, InsetsValues.none, 0L, null, LambdaKit.rememberLambda(-392488629, new NavigationBarLambda(navState, navigator, (byte) 0), composer), composer, 196608);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1295749561);
                composer.endGroup(false);
            }
            // These two calls close the column node and then the row node, matching the two
            // startReusableNode calls above in reverse order.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block calls this function again with the original arguments and change
            // flags.
            scope.block = new ContentRestartLambda(onExit, idFlow, textFlow, changed, (byte) 11);
        }
    }

    /**
     * Renders one tab's label. The selected argument may be left to its default, which is false.
     * Selected tabs and the genres tab use the type scale's label style, while all other tabs use
     * the ambient text style. The genres label is drawn with auto-sizing so it can shrink; every
     * other label is drawn at a fixed size.
     */
    public static final void NavTabLabel(NavTab navTab, boolean selected, Composer composer, int changed, int defaults) {
        String label = navTab.label;
        Destination destination = navTab.destination;
        composer.startRestartGroup(-1868587277);
        // navTab takes the 2/4 field, meaning unchanged/changed. The selected argument uses the
        // 16/32 field.
        int dirty = changed | (composer.changed(navTab) ? 4 : 2);
        int selectedDefault = defaults & 2;
        // Bit 2 of defaults means selected was not supplied. Its field is then marked with 0x30
        // and it is not compared, and selected is reset to false below.
        if (selectedDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(selected) ? 32 : 16;
        }
        // The masked value is 18 (2 + 16) only when both inputs report unchanged and bit 0 is
        // clear, so that is the only case in which the body may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            if (selectedDefault != 0) {
                selected = false;
            }
            TypeStyle style;
            // The genres tab always takes the label style, selected or not, so its maximum
            // auto-size is the label font size.
            if (!selected && !Equality.areEqual(destination, GenresRoute.INSTANCE)) {
                composer.startReplaceGroup(-416037862);
                style = (TypeStyle) composer.consume(TextKit.localStyle);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-416039107);
                style = ((TypeScale) composer.consume(TypeLocals.localTypeScale)).label;
                composer.endGroup(false);
            }
            // The long "verticals" label shrinks to fit.
            if (Equality.areEqual(destination, GenresRoute.INSTANCE)) {
                composer.startReplaceGroup(-12208871);
                // Letter spacing is forced to 0sp. Sizes range from 7sp up to the style's font
                // size in 0.5sp steps; with a 12sp style that range holds 11 sizes: 7, 7.5, and so
                // on up to 12.
                long letterSpacing = UiKit.intSp(0);
                long minSize = UiKit.intSp(7);
                long maxSize = style.spanStyle.fontSize;
                long step = UiKit.doubleSp(0.5);
                TextKit.text(label, null, 0L, new StepAutoSize(minSize, maxSize, step), 0L, null, letterSpacing, null, null, 0L, 0, false, 1, 0, null, style, composer,
                        100663296, 27648, 106230);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-11927949);
                // Other tabs draw the label with the chosen style and no size adjustment.
                TextKit.text(label, null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 1, 0, null, style, composer, 0, 24576, 114686);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block records the resolved selected value together with the original
            // changed and defaults flags.
            scope.block = new TabLabelRestartLambda(navTab, selected, changed, defaults);
        }
    }
}
