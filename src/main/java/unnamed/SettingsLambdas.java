/*
 * Holds the composable lambdas of the settings, favourites and history screens, each a small class
 * whose fields carry what the lambda captured. A class dispatches on its kind byte where it covers
 * several lambdas. Restart blocks call their screen function again with the saved arguments and
 * flags passed through restart. Slot contents draw text through the shared text helper. Click
 * handlers change a StateHolder through set or call a SettingsModel or LibraryModel method. The
 * parental-code dialog's parts use one shared code state: PinLambda edits it, PinFieldLambda
 * validates it, and PinSubmitLambda clears it after a denial.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The settings, favourites and history screens' merged lambda classes (ComposeHelpers): slot
 * contents, click handlers, dialog parts and the restart blocks that compose a screen function
 * again with its arguments. Each class dispatches on its kind where it has several.
 */
final class SettingsLambdas {
    private SettingsLambdas() {
    }

    /**
     * Returned by every invoke in this file that has no value of its own.
     */
    static final kotlin.Unit UNIT = kotlin.Unit.INSTANCE;

    static void text(String value, Composer composer) {
        // Draws the string with every other text parameter left at its null or zero default.
        Texts.text(value, null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0);
    }

    static int restart(int changed) {
        // Bit 0 of the changed flags is set before they are handed on; for example, saved flags 6
        // go in as 7, and saved flags 0 as 1.
        return FlagsUtil.updateChangedFlags(changed | 1);
    }

    @SuppressWarnings("unchecked")
    static void set(StateHolder state, Object value) {
        ((MutableValueState<Object>) state).setValue(value);
    }

    static ComposableFunction content(int key, Function2<Object, Object, Object> body) {
        // The key passed here keeps each static slot distinct from the others.
        return new ComposableFunction(key, false, body);
    }
}

/** The app's fixed slot contents (ComposableSingletons): the first commit's labels, the column arrangement and colours. */
final class StaticContent {
    static ComposableFunction label(int key, int kind) {
        // Each composition of the slot builds a new ContentSwitchLambda for the given kind and
        // draws it with flags 0.
        return SettingsLambdas.content(key, (c, changed) -> new ContentSwitchLambda((byte) kind).h(c, 0));
    }

    /**
     * Keys run -1 to -6 so that no two static slots share one.
     */
    static final ComposableFunction AccountLeading = label(-1, 9);
    static final ComposableFunction AdultContentHeadline = label(-2, 4);
    static final ComposableFunction LogoutTitle = label(-3, 5);
    static final ComposableFunction LogoutText = label(-4, 6);
    static final ComposableFunction TimeZoneTitle = label(-5, 8);
    /** The time-zone dialog closes by choosing a zone or by its dismiss button: its confirm slot, kind 7, draws nothing. */
    static final ComposableFunction TimeZoneConfirm = label(-6, 7);
    /** Arrangement.Top. */
    static final Object TopArrangement = new Spacing((byte) 0);
}

final class Palette {
    /**
     * Each value is a 32-bit colour word shifted into the upper half of the long.
     */
    static final long PosterBackground = 0xFF1E1E1EL << 32;
    static final long TrackBase = 0xFF000000L << 32;
}

/** Restart block of AccountSection; kinds 0 and 1 are its headline (the name) and supporting line. */
final class AccountLambda implements Function2<Object, Object, Object> {
    final UserInfo account;
    final int changed;
    final byte kind;

    /**
     * Slot constructor: changed is 0, because only the restart branch reads it.
     */
    AccountLambda(UserInfo account, byte kind) {
        this.account = account;
        this.changed = 0;
        this.kind = kind;
    }

    /**
     * Restart constructor: kind -1 matches neither text branch, so invoke recomposes
     * AccountSection.
     */
    AccountLambda(UserInfo account, int changed) {
        this.account = account;
        this.changed = changed;
        this.kind = -1;
    }

    @Override
    public Object invoke(Object c, Object flags) {
        Composer composer = (Composer) c;
        if (kind == 0) {
            SettingsLambdas.text(account.getName(), composer);
        } else if (kind == 1) {
            // For example, an account whose id is 42 reads "Аккаунт № 42".
            SettingsLambdas.text("Аккаунт № " + account.getId(), composer);
        } else {
            ComposeHelpers.AccountSection(account, (Composer) composer, SettingsLambdas.restart(changed));
        }
        return SettingsLambdas.UNIT;
    }
}

/** A text slot (kinds 5-8 and 10-13); kind 9 is SectionHeader's restart block. */
final class TextLambda implements Function2<Object, Object, Object> {
    final String text;
    final int changed;
    final byte kind;

    TextLambda(String text, byte kind) {
        // Text slots need no changed flags, so they get 0.
        this(text, 0, kind);
    }

    TextLambda(String text, int changed, byte kind) {
        this.text = text;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object flags) {
        // Only kind 9 uses changed; every other kind draws the text as is.
        if (kind == 9) {
            ComposeHelpers.SectionHeader(text, (Composer) c, SettingsLambdas.restart(changed));
        } else {
            SettingsLambdas.text(text, (Composer) c);
        }
        return SettingsLambdas.UNIT;
    }
}

/** A row's trailing switch, showing checked; the row itself takes the toggle. */
final class SwitchLambda implements Function2<Object, Object, Object> {
    final byte kind;
    final boolean checked;

    SwitchLambda(byte kind, boolean checked) {
        this.kind = kind;
        this.checked = checked;
    }

    @Override
    public Object invoke(Object c, Object flags) {
        // Draws the switch in its current checked state; no change handler is passed here.
        Switches.switchNode(checked, (Composer) c);
        return SettingsLambdas.UNIT;
    }
}

/**
 * Restart block of SettingsItem, recomposing it with the saved title, subtitle, click handler and
 * flags.
 */
final class SettingsItemLambda implements Function2<Object, Object, Object> {
    final String title;
    final String subtitle;
    final Callback onClick;
    final int changed;

    SettingsItemLambda(String title, String subtitle, Callback onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object c, Object flags) {
        ComposeHelpers.SettingsItem(title, subtitle, onClick, (Composer) c, SettingsLambdas.restart(changed));
        return SettingsLambdas.UNIT;
    }
}

/**
 * Restart block of SettingsSwitchItem.
 */
final class SwitchItemLambda implements Function2<Object, Object, Object> {
    final int changed;
    final Callback onChange;
    final String title;
    final boolean checked;

    SwitchItemLambda(int changed, Callback onChange, String title, boolean checked) {
        this.changed = changed;
        this.onChange = onChange;
        this.title = title;
        this.checked = checked;
    }

    @Override
    public Object invoke(Object c, Object flags) {
        // SettingsSwitchItem takes the flags first and the composer in the middle, unlike the
        // other screen functions here.
        ComposeHelpers.SettingsSwitchItem(SettingsLambdas.restart(changed), onChange, (Composer) c, title, checked);
        return SettingsLambdas.UNIT;
    }
}

/**
 * Restart block of SettingsToggleRow, recomposing it with its saved arguments.
 */
final class SettingsToggleLambda implements Function2<Object, Object, Object> {
    final String title;
    final String subtitle;
    final boolean checked;
    final ActionHandler onChange;
    final int changed;

    SettingsToggleLambda(String title, String subtitle, boolean checked, ActionHandler onChange, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object c, Object flags) {
        ComposeHelpers.SettingsToggleRow(title, subtitle, checked, onChange, (Composer) c, SettingsLambdas.restart(changed));
        return SettingsLambdas.UNIT;
    }
}

/**
 * Restart block of InfoRow, recomposing it with its label and value.
 */
final class InfoRowLambda implements Function2<Object, Object, Object> {
    final int changed;
    final String label;
    final String value;

    InfoRowLambda(byte kind, int changed, String label, String value) {
        this.changed = changed;
        this.label = label;
        this.value = value;
    }

    @Override
    public Object invoke(Object c, Object flags) {
        ComposeHelpers.InfoRow(label, value, (Composer) c, SettingsLambdas.restart(changed));
        return SettingsLambdas.UNIT;
    }
}

/**
 * Restart block of SettingsScreen, recomposing it with its model.
 */
final class SettingsLambda implements Function2<Object, Object, Object> {
    final SettingsModel model;
    final int changed;

    SettingsLambda(SettingsModel model, int changed, byte kind) {
        this.model = model;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object c, Object flags) {
        ComposeHelpers.SettingsScreen(model, (Composer) c, SettingsLambdas.restart(changed));
        return SettingsLambdas.UNIT;
    }
}

/** Restart blocks of FavoritesScreen (kinds 0, 1, 5) and HistoryScreen (2, 3, 4). */
final class LibraryLambda implements Function2<Object, Object, Object> {
    final ActionHandler onOpen;
    final LibraryModel model;
    final int changed;
    final byte kind;

    LibraryLambda(ActionHandler onOpen, LibraryModel model, int changed, byte kind) {
        this.onOpen = onOpen;
        this.model = model;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object flags) {
        // Kinds 2 to 4 recompose HistoryScreen; every other kind, including 0, 1 and 5, recomposes
        // FavoritesScreen.
        if (kind >= 2 && kind <= 4) {
            ComposeHelpers.HistoryScreen(onOpen, model, (Composer) c, SettingsLambdas.restart(changed));
        } else {
            ComposeHelpers.FavoritesScreen(onOpen, model, (Composer) c, SettingsLambdas.restart(changed));
        }
        return SettingsLambdas.UNIT;
    }
}

/**
 * Restart block of MovieCard, recomposing it with its item, handlers, modifier and flags.
 */
final class MovieCardLambda implements Function2<Object, Object, Object> {
    final ProgressItem item;
    final Callback onOpen;
    final Callback onRemove;
    final UiModifier modifier;
    final int changed;

    MovieCardLambda(ProgressItem item, Callback onOpen, Callback onRemove, UiModifier modifier, int changed, byte kind) {
        this.item = item;
        this.onOpen = onOpen;
        this.onRemove = onRemove;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object c, Object flags) {
        ComposeHelpers.MovieCard(item, onOpen, onRemove, modifier, (Composer) c, SettingsLambdas.restart(changed));
        return SettingsLambdas.UNIT;
    }
}

/**
 * The favourites grid's items: a card per title that opens it (onOpen gets the title) or removes
 * it from the favourites.
 */
final class GridItemsLambda implements ActionHandler {
    final List items;
    final ActionHandler onOpen;
    final LibraryModel model;

    GridItemsLambda(List items, ActionHandler onOpen, LibraryModel model, byte kind) {
        this.items = items;
        this.onOpen = onOpen;
        this.model = model;
    }

    @Override
    public Object invoke(Object scope) {
        // Each element must be a ProgressItem, or the cast throws.
        for (Object element : items) {
            ProgressItem item = (ProgressItem) element;
            // Each card's handlers capture its own item, so a click opens or removes that title
            // and no other.
            Callback open = () -> onOpen.invoke(item.getMovie());
            Callback remove = () -> {
                model.removeFavorite(item);
                return SettingsLambdas.UNIT;
            };
            // Each item is keyed by its title's id.
            ComposeScope.item((ComposeScope) scope, item.getMovie().getId(), new ComposableLambda(1723104199, true,
                    (Function3<Object, Object, Object, Object>) (s, c, changed) -> {
                        ComposeHelpers.MovieCard(item, open, remove, ModifierCompanion.INSTANCE, (Composer) c, 0);
                        return SettingsLambdas.UNIT;
                    }), 2);
        }
        return SettingsLambdas.UNIT;
    }
}

/**
 * Kind 0: the history list's items, a card per title (open, or remove from the history). Kind 29:
 * the parental-code dialog's submit, which hands the code to the model and closes the dialog once
 * it is accepted.
 */
final class EntryLambda implements ActionHandler {
    final List items;
    final ActionHandler onOpen;
    final LibraryModel library;
    final PinRequest request;
    final SettingsModel settings;
    final StateHolder requestState;
    final byte kind;

    /**
     * History-list constructor: its kind is 0, and its pin fields stay null.
     */
    EntryLambda(List items, ActionHandler onOpen, LibraryModel library) {
        this.items = items;
        this.onOpen = onOpen;
        this.library = library;
        this.request = null;
        this.settings = null;
        this.requestState = null;
        this.kind = 0;
    }

    /**
     * Parental-code constructor: it keeps no list, and kind 29 selects the submit path.
     */
    EntryLambda(PinRequest request, SettingsModel settings, StateHolder requestState, byte kind) {
        this.items = null;
        this.onOpen = null;
        this.library = null;
        this.request = request;
        this.settings = settings;
        this.requestState = requestState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        // Only kind 29 reads the argument as the entered code; every other kind reads it as the
        // list scope.
        if (kind == 29) {
            // The close callback runs only if submitPin calls it, so the dialog stays open until
            // then.
            settings.submitPin(request, (String) argument, () -> {
                SettingsLambdas.set(requestState, null);
                return SettingsLambdas.UNIT;
            });
            return SettingsLambdas.UNIT;
        }
        // Works the same way as the favourites grid, except that removal calls removeHistory.
        for (Object element : items) {
            ProgressItem item = (ProgressItem) element;
            Callback open = () -> onOpen.invoke(item.getMovie());
            Callback remove = () -> {
                library.removeHistory(item);
                return SettingsLambdas.UNIT;
            };
            ComposeScope.item((ComposeScope) argument, item.getMovie().getId(), new ComposableLambda(139841771, true,
                    (Function3<Object, Object, Object, Object>) (s, c, changed) -> {
                        ComposeHelpers.MovieCard(item, open, remove, ModifierCompanion.INSTANCE, (Composer) c, 0);
                        return SettingsLambdas.UNIT;
                    }), 2);
        }
        return SettingsLambdas.UNIT;
    }
}

/** A card's remove button: a close icon described by the title. */
final class IconLambda implements Function2<Object, Object, Object> {
    final MediaItem movie;

    IconLambda(MediaItem movie, byte kind) {
        this.movie = movie;
    }

    @Override
    public Object invoke(Object c, Object flags) {
        // The description names the title; for example, a title displayed as "Solaris" gives
        // "Убрать «Solaris»".
        IconComposables.icon(null, "Убрать «" + movie.getDisplayTitle() + "»", null, 0L, (Composer) c, 0, 0);
        return SettingsLambdas.UNIT;
    }
}

/** A card's semantics: the remove action, for accessibility services. */
final class SemanticsLambda implements ActionHandler {
    final Callback onRemove;

    SemanticsLambda(Callback onRemove, byte kind) {
        this.onRemove = onRemove;
    }

    @Override
    public Object invoke(Object properties) {
        ((java.util.Map<String, Object>) properties).put("customActions", "Удалить");
        return SettingsLambdas.UNIT;
    }
}

/** SectionHeader's semantics: the text is a heading. */
final class StMenuHUDBtn implements ActionHandler {
    StMenuHUDBtn(byte kind) {
    }

    @Override
    public Object invoke(Object properties) {
        ((java.util.Map<String, Object>) properties).put("heading", true);
        return SettingsLambdas.UNIT;
    }
}

/** Setters of a boolean state: kinds 10 and 11 open a dialog, 9 and 15 close one, 16 clears the code request. */
final class StateToggleLambda implements Callback {
    final StateHolder state;
    final byte kind;

    StateToggleLambda(StateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 16 stores null; kinds 10 and 11 store true; every other kind stores false, for
        // example kind 9 closes its dialog.
        SettingsLambdas.set(state, kind == 16 ? null : kind == 10 || kind == 11);
        return SettingsLambdas.UNIT;
    }
}

/** The logout dialog's state, closed at first (kind 24). */
final class StateFactoryLambda implements Callback {
    StateFactoryLambda(byte kind) {
    }

    @Override
    public Object invoke() {
        // Each call makes a separate state holding false.
        return RuntimeHelpers.mutableStateOf(Boolean.FALSE);
    }
}

/** A dialog's key (kind 9): a new UUID. */
final class FactoryLambda implements Callback {
    FactoryLambda(byte kind) {
    }

    @Override
    public Object invoke() {
        // Each call gives a different key, so no two dialogs keyed this way share one.
        return UUID.randomUUID();
    }
}

/**
 * Kind 0: a dialog window's content (the latest content block). Kinds 3 and 4: the dismiss
 * button of the time-zone and logout dialogs, which closes the dialog.
 */
final class StateContentLambda implements Function2<Object, Object, Object> {
    final StateHolder state;
    final byte kind;

    StateContentLambda(StateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object flags) {
        if (kind == 0) {
            ((Function2) state.getValue()).invoke(c, 0);
        } else {
            // The button only stores false; the dialog's own code decides what closing means.
            Buttons.textButton(() -> {
                SettingsLambdas.set(state, false);
                return SettingsLambdas.UNIT;
            }, new ActionLambda((byte) (kind == 3 ? 9 : 6)), (Composer) c);
        }
        return SettingsLambdas.UNIT;
    }
}

/** The logout dialog's confirm button (kind 3): closes the dialog and signs out. */
final class ConfirmLambda implements Function2<Object, Object, Object> {
    final SettingsModel model;
    final StateHolder dialog;

    ConfirmLambda(SettingsModel model, StateHolder dialog, byte kind) {
        this.model = model;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object c, Object flags) {
        Callback confirm = () -> {
            // The dialog is closed before logout runs, so it is already hidden whatever logout
            // then does.
            SettingsLambdas.set(dialog, false);
            model.logout();
            return SettingsLambdas.UNIT;
        };
        Buttons.textButton(confirm, new ActionLambda((byte) 4), (Composer) c);
        return SettingsLambdas.UNIT;
    }
}

/** The time-zone dialog's list (kind 14): AUTO and each zone; choosing one stores it and closes the dialog. */
final class DialogTextLambda implements Function2<Object, Object, Object> {
    final SettingsModel model;
    final StateHolder dialog;
    final SettingsState settings;

    DialogTextLambda(SettingsModel model, StateHolder dialog, SettingsState settings, byte kind) {
        this.model = model;
        this.dialog = dialog;
        this.settings = settings;
    }

    @Override
    public Object invoke(Object c, Object flags) {
        Composer composer = (Composer) c;
        // AUTO is always first, followed by TvTimeZone.ALL in its own order.
        List<TvTimeZone> zones = new ArrayList<>();
        zones.add(TvTimeZone.AUTO);
        zones.addAll(TvTimeZone.ALL);
        for (TvTimeZone zone : zones) {
            Callback choose = () -> {
                // Choosing a zone stores it first and only then closes the dialog.
                model.setTimeZone(zone);
                SettingsLambdas.set(dialog, false);
                return SettingsLambdas.UNIT;
            };
            UiModifier row = Builders.clickable(ModifierCompanion.INSTANCE, true, null, new ValueHolder<>(3), choose, 0)
                    .then(node -> node.semantics.put("selected", zone == settings.timeZone));
            // The group keyed by the zone's ordinal keeps each row's slots apart; every start is
            // matched by the endGroup below.
            composer.startReplaceGroup(zone.ordinal());
            NodeUpdater.emit(composer, new LayoutPolicy("Row"), row, () -> SettingsLambdas.text(zone.label, composer));
            composer.endGroup(false);
        }
        return SettingsLambdas.UNIT;
    }
}

/**
 * Kind 7: the adult-content switch. It opens the parental-code dialog: to create a code when none
 * is stored, else to enter it, for the other state of the switch. Kind 0 is a dialog window's
 * update block (WebViewHost, which nothing here opens).
 */
final class UpdateLambda implements Callback {
    final Object first;
    final Object second;
    final Object third;
    final Object fourth;
    final byte kind;

    UpdateLambda(Object first, Object second, Object third, Object fourth, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only kind 7 is handled; any other kind throws.
        if (kind != 7) {
            throw new UnsupportedOperationException("a dialog window is not in the plain renderer");
        }
        // A null value counts as no stored code, because Boolean.TRUE.equals is false for null.
        boolean hasPin = Boolean.TRUE.equals(((StateHolder) third).getValue());
        // For example, with no code stored and adult content hidden, this stores PinRequest(true,
        // true): create a code, for switching adult content on.
        SettingsLambdas.set((StateHolder) fourth, new PinRequest(!hasPin, !((SettingsState) second).showAdult));
        return SettingsLambdas.UNIT;
    }
}

/**
 * Opens the app's pages: kind 2 shares the app's link, 3 to 6 open the account-deletion, terms,
 * privacy and licence pages. Kind 22 is the profile tab's top bar, a composable.
 */
final class ContextLambda implements Callback, Fn2 {
    final Context context;
    final byte kind;

    ContextLambda(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Intent intent;
        // Kind 2 opens a share chooser carrying a plain-text message with the app's link.
        if (kind == 2) {
            intent = Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "Смотрю кино и сериалы в ExampleApp: https://app.example"), "Позвать друга");
        } else {
            // Kind 3 opens delete-account, 4 terms, 5 privacy; kind 6 and any other kind open
            // licenses.
            String page = kind == 3 ? "delete-account" : kind == 4 ? "terms" : kind == 5 ? "privacy" : "licenses";
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/" + page));
        }
        // A Context that is not an Activity can start an activity only with
        // FLAG_ACTIVITY_NEW_TASK; without it, startActivity throws.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return SettingsLambdas.UNIT;
    }
    @Override
    public Object invoke(Object composer, Object changed) {
        return SettingsLambdas.UNIT;
    }
}

/** The settings' bound setters (kind 13: setMobileData720, 14: setAutoplay), as function references. */
final class BoundMethodRef implements ActionHandler {
    final Object receiver;
    final byte kind;

    BoundMethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        SettingsModel model = (SettingsModel) receiver;
        // Kind 13 sets mobile-data 720; any other kind sets autoplay. The value must be a Boolean.
        if (kind == 13) {
            model.setMobileData720((Boolean) value);
        } else {
            model.setAutoplay((Boolean) value);
        }
        return SettingsLambdas.UNIT;
    }
}

/** The settings' bound actions (kind 19: sendReport, 20: clearPinDenied), as function references. */
final class BoundActionRef implements Callback {
    final Object receiver;
    final byte kind;

    BoundActionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        SettingsModel model = (SettingsModel) receiver;
        // Kind 19 sends the report; any other kind clears the code denial.
        if (kind == 19) {
            model.sendReport();
        } else {
            model.clearPinDenied();
        }
        return SettingsLambdas.UNIT;
    }
}

/**
 * Restart block of PinCodeSection, recomposing it with its title, mode, denial, handlers and
 * flags.
 */
final class PinCodeLambda implements Function2<Object, Object, Object> {
    final String title;
    final boolean creating;
    final boolean denied;
    final ActionHandler onSubmit;
    final Callback onClearDenied;
    final Callback onClose;
    final int changed;

    PinCodeLambda(String title, boolean creating, boolean denied, ActionHandler onSubmit, Callback onClearDenied, Callback onClose, int changed) {
        this.title = title;
        this.creating = creating;
        this.denied = denied;
        this.onSubmit = onSubmit;
        this.onClearDenied = onClearDenied;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object c, Object flags) {
        ComposeHelpers.PinCodeSection(title, creating, denied, onSubmit, onClearDenied, onClose, (Composer) c, SettingsLambdas.restart(changed));
        return SettingsLambdas.UNIT;
    }
}

/**
 * The parental-code dialog's effect (a LaunchedEffect block, run as a coroutine: scope and
 * continuation), keyed on the denial: after a wrong code it empties the field,
 * keeps the message up for a moment and then clears the denial.
 */
final class PinSubmitLambda extends ComposableBlock {
    final boolean denied;
    final Callback onClearDenied;
    final StateHolder code;

    PinSubmitLambda(boolean denied, Callback onClearDenied, StateHolder code, Object completion) {
        super(0, false, null);
        this.denied = denied;
        this.onClearDenied = onClearDenied;
        this.code = code;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Passes the coroutine's continuation straight on, so this returns whatever
        // clearDenialLater returns, including its suspension marker when it suspends.
        return SettingsModelsKt.clearDenialLater(denied, code, onClearDenied, continuation);
    }
}

/** The parental-code dialog's confirm button: a code of 4 digits goes to onSubmit, anything else shows why not. */
final class PinFieldLambda implements Function2<Object, Object, Object> {
    final boolean creating;
    final ActionHandler onSubmit;
    final StateHolder code;
    final StateHolder error;
    final StateHolder loading;

    PinFieldLambda(boolean creating, ActionHandler onSubmit, StateHolder code, StateHolder error, StateHolder loading) {
        this.creating = creating;
        this.onSubmit = onSubmit;
        this.code = code;
        this.error = error;
        this.loading = loading;
    }

    @Override
    public Object invoke(Object c, Object flags) {
        Buttons.textButton(() -> {
            String entered = (String) code.getValue();
            // A code passes only with exactly four digits: "0420" passes, while "12a4" and "123"
            // fail; the length test also turns away an empty field.
            if (entered.length() != 4 || !entered.chars().allMatch(Character::isDigit)) {
                SettingsLambdas.set(error, "Код — 4 цифры");
            } else {
                // The old message is cleared before onSubmit, so a wrong-code answer is never
                // shown beside a stale entry error.
                SettingsLambdas.set(error, null);
                onSubmit.invoke(entered);
            }
            return SettingsLambdas.UNIT;
        }, new ActionLambda((byte) (creating ? 0 : 5)), (Composer) c);
        return SettingsLambdas.UNIT;
    }
}

/** The parental-code dialog's body: the code field and, after a wrong code or a bad entry, why. */
final class PinLambda implements Function2<Object, Object, Object> {
    final boolean creating;
    final boolean denied;
    final StateHolder error;
    final StateHolder code;
    final StateHolder loading;

    PinLambda(boolean creating, boolean denied, StateHolder error, StateHolder code, StateHolder loading) {
        this.creating = creating;
        this.denied = denied;
        this.error = error;
        this.code = code;
        this.loading = loading;
    }

    @Override
    public Object invoke(Object c, Object flags) {
        Composer composer = (Composer) c;
        ActionHandler onInput = value -> {
            // Input is reduced to its digits and cut to four: "12-3456" becomes "123456" and then
            // "1234".
            String digits = ((String) value).replaceAll("[^0-9]", "");
            SettingsLambdas.set(code, digits.length() > 4 ? digits.substring(0, 4) : digits);
            return SettingsLambdas.UNIT;
        };
        NodeUpdater.emit(composer, new LayoutPolicy("Column"), null, () -> {
            TextFields.outlinedTextField((String) code.getValue(), onInput, "Код из 4 цифр", composer);
            // A denial shows "Неверный код" in place of any entry error.
            String message = denied ? "Неверный код" : (String) error.getValue();
            // The group key changes with whether a message shows, so the line's slots come and go
            // with it.
            composer.startReplaceGroup(message == null ? 0 : 1);
            if (message != null) {
                SettingsLambdas.text(message, composer);
            }
            composer.endGroup(false);
        });
        return SettingsLambdas.UNIT;
    }
}

/** The parental-code dialog's dismiss button (kind 1): closes it. */
final class AnimationLambda implements Function2<Object, Object, Object> {
    final Callback onClose;

    AnimationLambda(Callback onClose, byte kind) {
        this.onClose = onClose;
    }

    @Override
    public Object invoke(Object c, Object flags) {
        // The label is ActionLambda kind 8; the button runs onClose with no checks.
        Buttons.textButton(onClose, new ActionLambda((byte) 8), (Composer) c);
        return SettingsLambdas.UNIT;
    }
}

/**
 * Restart block of ScreenContainer, recomposing it with its modifier, content and flags.
 */
final class ScreenContainerLambda implements Function2<Object, Object, Object> {
    final int changed;
    final UiModifier modifier;
    final ComposableBlock content;

    ScreenContainerLambda(int changed, UiModifier modifier, ComposableBlock content, byte kind) {
        this.changed = changed;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public Object invoke(Object c, Object flags) {
        ComposeHelpers.ScreenContainer(modifier, content, (Composer) c, SettingsLambdas.restart(changed));
        return SettingsLambdas.UNIT;
    }
}

final class WebViewLambda implements Function2<Object, Object, Object> {
    final Callback onDismiss;
    final DialogOptions options;
    final ComposableFunction content;
    final int changed;
    final byte kind;

    WebViewLambda(Callback onDismiss, DialogOptions options, ComposableFunction content, int changed, byte kind) {
        this.onDismiss = onDismiss;
        this.options = options;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    /** Kind 14: the coroutine TaskContinuation kind 3 runs beside a page load (nothing makes that kind). */
    WebViewLambda(android.webkit.WebView webView, StreamResolver loader, Object pageResult, Object continuation, byte kind) {
        // Keeps only the kind; the other fields stay null and 0.
        this(null, null, null, 0, kind);
    }

    @Override
    public Object invoke(Object c, Object flags) {
        // Kind 14 throws when invoked; every other kind recomposes WebViewHost with its saved
        // arguments.
        if (kind == 14) {
            throw new UnsupportedOperationException("WebViewLambda kind 14: the tree does not hold its body");
        }
        ComposeHelpers.WebViewHost(onDismiss, options, content, (Composer) c, SettingsLambdas.restart(changed));
        return SettingsLambdas.UNIT;
    }
}

/** A dialog window's dispose block (kind 0; WebViewHost, which nothing here opens). */
final class DisposeLambda implements ActionHandler {
    DisposeLambda(RequestHolder holder, byte kind) {
    }

    @Override
    public Object invoke(Object scope) {
        // Throws on every call.
        throw new UnsupportedOperationException("a dialog window is not in the plain renderer");
    }
}

/** The unnamed singletons of ComposeHelpers (kinds 16-18, 20): nothing composes them. */
final class SingletonBodies {
    /**
     * Holds nothing; invoking it is not possible, since it implements no function type.
     */
    SingletonBodies(byte kind) {
    }
}

/**
 * Holds nothing and declares no methods.
 */
final class ComposableBodies {
    ComposableBodies(byte kind) {
    }
}
