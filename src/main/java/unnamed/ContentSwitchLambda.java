/*
 * Implements a two-argument callback whose behaviour is fixed by the byte given at construction,
 * so each instance stands for one kind of content while all share the same h method. Each call
 * casts its first argument to the composer type and its second to an Integer bitmask, then runs
 * the case chosen by caseType. Most cases either hand a Russian text label to lu4.b or hand a
 * value from a static factory such as vm3.h() or ar.H() to tu1.a, and call composer.T instead when
 * composer.Q returns false. Every path, including the default, returns the same s85.a value.
 */
package unnamed;

/**
 * Composable content lambdas for icons and text labels; {@link #caseType} selects which one runs.
 */
public final class ContentSwitchLambda implements uh1 {

    /**
     * Selects the switch branch in h. Values 0 to 28 have their own case; any other byte,
     * including negatives, falls to the default branch, which emits nothing.
     */
    public final byte caseType;

    /**
     * There is no range check here, so an out-of-range value is accepted and only takes effect at
     * call time through the default branch.
     */
    public ContentSwitchLambda(byte caseType) {
        this.caseType = caseType;
    }

    /**
     * Argument order is fixed: p1 must be the composer and p2 a boxed Integer. Any other type
     * throws ClassCastException, and a null p2 throws NullPointerException on unboxing, before any
     * case runs.
     */
    @Override
    public final Object h(Object p1, Object p2) {
        qi1 composer = (qi1) p1;
        // Both composer.Q arguments come from the low two bits. For 2 they are 0 and false, for 3
        // they are 1 and true, and for 0 they are 0 and true. Only the value 2 in those bits gives
        // a false second argument.
        int changedBitmask = (Integer) p2;
        // Used only by cases 9 and 28, which pass it to zb4.j with 40.0f and 64.0f.
        xs2 modifier = xs2.b;
        // The single value returned by every branch, whether or not content was emitted.
        Object unit = s85.a;

        // Each case composes its content, or skips when the composer reports nothing changed.
        switch (caseType) {
            // This case passes e60.c as the fourth argument together with flags 3120 and 4. Calls
            // that pass 0L there use 48 and 12 instead, so the flag pair must change whenever that
            // argument does; cases 14 and 15 follow the same pairing.
            case 0: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    tu1.a(vm3.h(), "Настройки плеера", null, e60.c, composer, 3120, 4);
                } else {
                    composer.T();
                }
                return unit;
            }

            case 1: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    // Every text-only case calls lu4.b with the label first, then the same run of
                    // null, zero and false arguments, the composer, and then 6, 0 and 262142. Only
                    // the label differs between these cases.
                    lu4.b("Фильм, сериал, дорама, аниме",
                            null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                            262142);
                } else {
                    composer.T();
                }
                return unit;
            }

            case 2: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    // No label is passed here, so the second argument is null. Case 17 makes
                    // exactly the same call.
                    tu1.a(jp3.w(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }

            case 3: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    // ar.H() is shared by cases 3, 14, 18 and 21, each of which differs only in
                    // its label or its fourth argument and flags.
                    tu1.a(ar.H(), "Очистить", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }

            case 4: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    lu4.b("Показывать эротику 18+",
                            null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                            262142);
                } else {
                    composer.T();
                }
                return unit;
            }

            case 5: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    lu4.b("Выйти из аккаунта?",
                            null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                            262142);
                } else {
                    composer.T();
                }
                return unit;
            }

            case 6: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    lu4.b("Избранное и история сохранятся в аккаунте и вернутся, когда вы снова войдёте через Telegram.",
                            null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                            262142);
                } else {
                    composer.T();
                }
                return unit;
            }

            case 7: {
                // Emits no content in either branch; composer.T runs only when composer.Q returns
                // false. Case 12 and the default branch behave the same way.
                if (!composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    composer.T();
                }
                return unit;
            }

            case 8: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    lu4.b("Часовой пояс ТВ-эфира",
                            null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                            262142);
                } else {
                    composer.T();
                }
                return unit;
            }

            case 9: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    // The icon vector is built once and cached.
                    cw1 icon = fw3.K;
                    if (icon == null) {
                        // The name "Rounded.AccountCircle" is passed with four 24.0f values. The
                        // absolute coordinates in the path commands below stay between 2.0 and
                        // 20.0.
                        bw1 builder = new bw1("Rounded.AccountCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = tb5.a;
                        ze4 fill = new ze4(e60.b);

                        // The path is built as three sub-paths, each closed by a path.g() call.
                        // The first starts at (12, 2) through al3.c, and the next two start at
                        // (12, 6) and (12, 20) through path.p.
                        sl1 path = al3.c(12.0f, 2.0f);
                        path.h(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        path.r(4.48f, 10.0f, 10.0f, 10.0f);
                        path.r(10.0f, -4.48f, 10.0f, -10.0f);
                        path.q(17.52f, 2.0f, 12.0f, 2.0f);
                        path.g();

                        path.p(12.0f, 6.0f);
                        path.i(1.93f, 0.0f, 3.5f, 1.57f, 3.5f, 3.5f);
                        path.q(13.93f, 13.0f, 12.0f, 13.0f);
                        path.r(-3.5f, -1.57f, -3.5f, -3.5f);
                        path.q(10.07f, 6.0f, 12.0f, 6.0f);
                        path.g();

                        path.p(12.0f, 20.0f);
                        path.i(-2.03f, 0.0f, -4.43f, -0.82f, -6.14f, -2.88f);
                        path.h(7.55f, 15.8f, 9.68f, 15.0f, 12.0f, 15.0f);
                        path.r(4.45f, 0.8f, 6.14f, 2.12f);
                        path.h(16.43f, 19.18f, 14.03f, 20.0f, 12.0f, 20.0f);
                        path.g();

                        // The path is handed to the builder with the fill only after all three
                        // sub-paths have been added, so builder.b() receives the complete path.
                        bw1.a(builder, path.a, fill);
                        icon = builder.b();
                        fw3.K = icon;
                    }
                    // This value is read from the composer on every call rather than cached, so it
                    // can change between calls while the cached icon stays the same.
                    l60 contentColor = (l60) composer.j(n60.a);
                    // This call and case 28 are the only ones that pass a non-null third argument,
                    // and both use the flag 432.
                    tu1.a(icon, null, zb4.j(modifier, 40.0f), contentColor.a, composer, 432, 0);
                } else {
                    composer.T();
                }
                return unit;
            }

            case 10: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    lu4.b("Видео сначала загружается в память приложения, затем сохраняется в выбранную папку. На время копирования может потребоваться место для двух копий. Загрузка использует интернет телефона.",
                            null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                            262142);
                } else {
                    composer.T();
                }
                return unit;
            }

            case 11: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    // Case 19 repeats this call exactly. Case 15 uses the same image and label but
                    // passes e60.c with flags 3120 and 4.
                    tu1.a(d12.s(), "Назад", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }

            case 12: {
                if (!composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    composer.T();
                }
                return unit;
            }

            case 13: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    lu4.b("Новые серии", null, 0L, null, 0L, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.T();
                }
                return unit;
            }

            case 14: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    tu1.a(ar.H(), "Закрыть", null, e60.c, composer, 3120, 4);
                } else {
                    composer.T();
                }
                return unit;
            }

            case 15: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    tu1.a(d12.s(), "Назад", null, e60.c, composer, 3120, 4);
                } else {
                    composer.T();
                }
                return unit;
            }

            case 16: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    lu4.b("Поиск каналов и радио",
                            null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                            262142);
                } else {
                    composer.T();
                }
                return unit;
            }

            case 17: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    tu1.a(jp3.w(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }

            case 18: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    tu1.a(ar.H(), "Очистить поиск", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }

            case 19: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    tu1.a(d12.s(), "Назад", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }

            case 20: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    // Uses the same image as case 0 but with a different label, and passes 0L with
                    // flags 48 and 12.
                    tu1.a(vm3.h(), "Настройки изображения", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }

            case 21: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    tu1.a(ar.H(), "Закрыть", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }

            case 22: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    tu1.a(zo3.q(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }

            case 23: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    lu4.b("Сериалы", null, 0L, null, 0L, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.T();
                }
                return unit;
            }

            case 24: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    tu1.a(d12.s(), "В каталог", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }

            case 25: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    tu1.a(mo3.n(), "Поделиться", null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }

            case 26: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    lu4.b("Фильмы", null, 0L, null, 0L, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.T();
                }
                return unit;
            }

            case 27: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    lu4.b("Для тебя", null, 0L, null, 0L, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.T();
                }
                return unit;
            }

            case 28: {
                if (composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    // This is the only call whose last flag is 8. It passes the modifier sized
                    // through zb4.j with 64.0f, where case 9 uses 40.0f.
                    tu1.a(ka0.z(), "Продолжить", zb4.j(modifier, 64.0f),
                            0L, composer, 432, 8);
                } else {
                    composer.T();
                }
                return unit;
            }

            // Reached for any caseType outside 0 to 28.
            default: {
                if (!composer.Q(changedBitmask & 1, (changedBitmask & 3) != 2)) {
                    composer.T();
                }
                return unit;
            }
        }
    }
}
