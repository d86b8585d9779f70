/*
 * Holds the arguments of one of seven composable calls so they can be replayed later through
 * invoke. Each constructor fixes a kind from 0 to 6 and spreads its parameters over the untyped
 * slots first to sixth plus the composer field, in an order that differs per constructor. render
 * reads them back, casts them to that kind's types and calls the matching function with
 * changedFlags passed through S2 with bit 0 set, and defaultFlags unchanged. For every kind the
 * values reach the callee in the order the constructor received them, so edit a constructor and
 * its render case together.
 */
package app.feed3;

import ai.zalvilix.wire.models.Author;
import ai.zalvilix.wire.models.ReadingStats;
import ai.zalvilix.wire.models.StatsSection;
import ai.zalvilix.wire.models.StreakStats;

import app.article2.AccountScreensKt;
import app.ui2.ArticleComposablesKt;
import app.gallery.CommentComposables;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableSectionLambda extends dl.m_2 implements Function2 {
	public final int kind;
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;
	public final Object fifth;
	/**
	 * Filled from each constructor's s5.q_2 parameter. render passes it seventh for kinds 1 and 4,
	 * second for kind 6 and sixth for the rest.
	 */
	public final s5.q_2 composer;
	public final Object sixth;
	/**
	 * Both flag fields come from the two trailing int constructor arguments. render ORs 1 into
	 * changedFlags before S2, so 0 becomes 1 and 8 becomes 9, while defaultFlags passes through as
	 * given.
	 */
	public final int changedFlags;
	public final int defaultFlags;

	/**
	 * Kind 1 stores section in second and stats in first, and render swaps them back when calling
	 * StreakStatsSection.
	 */
	public ComposableSectionLambda(StatsSection section, ReadingStats stats, StreakStats stats1, Function0 function, Function0 function1, Function0 function2, s5.q_2 modifier, int i, int i1) {
		super(2);
		this.kind = 1;
		this.second = section;
		this.first = stats;
		this.third = stats1;
		this.fourth = function;
		this.fifth = function1;
		this.sixth = function2;
		this.composer = modifier;
		this.changedFlags = i;
		this.defaultFlags = i1;
	}

	/**
	 * Kind 5 stores the two Function1 values in fifth and third, and render passes fifth before
	 * third, which keeps their original order.
	 */
	public ComposableSectionLambda(e3.r_2 results, d3.p0_2 handler, Function1 function, Function1 function1, p4.t0_2 scope, s5.q_2 modifier, t4.h0_2 config, int i, int i1) {
		super(2);
		this.kind = 5;
		this.second = results;
		this.first = handler;
		this.fifth = function;
		this.third = function1;
		this.fourth = scope;
		this.composer = modifier;
		this.sixth = config;
		this.changedFlags = i;
		this.defaultFlags = i1;
	}

	/**
	 * Kind 4 keeps listState in sixth but passes it first to CommentBottomSheet, with the modifier
	 * passed last.
	 */
	public ComposableSectionLambda(q4.a0_2 listState, String s, Function2 function, Function2 function1, s1.p_2 viewModel, s1.e1_2 actions, s5.q_2 modifier, int i, int i1) {
		super(2);
		this.kind = 4;
		this.sixth = listState;
		this.second = s;
		this.first = function;
		this.third = function1;
		this.fourth = viewModel;
		this.fifth = actions;
		this.composer = modifier;
		this.changedFlags = i;
		this.defaultFlags = i1;
	}

	/**
	 * Kind 0 stores the two strings swapped into second and first, and render restores their order
	 * for NuxTrayContent.
	 */
	public ComposableSectionLambda(String s, String s2, List list, n3.d_2 style, Function1 function, s5.q_2 modifier, q4.a0_2 listState, int i, int i1) {
		super(2);
		this.kind = 0;
		this.second = s;
		this.first = s2;
		this.third = list;
		this.fourth = style;
		this.fifth = function;
		this.composer = modifier;
		this.sixth = listState;
		this.changedFlags = i;
		this.defaultFlags = i1;
	}

	/**
	 * Kind 2 puts the list in third and the four Function1 values in fifth, second, first and
	 * fourth, and render reads them in that same order.
	 */
	public ComposableSectionLambda(List list, Function1 function, Function1 function1, Function1 function2, Function1 function3, s5.q_2 modifier, q4.a0_2 listState, int i, int i1) {
		super(2);
		this.kind = 2;
		this.third = list;
		this.fifth = function;
		this.second = function1;
		this.first = function2;
		this.fourth = function3;
		this.composer = modifier;
		this.sixth = listState;
		this.changedFlags = i;
		this.defaultFlags = i1;
	}

	/**
	 * Kind 3 is the only layout where the parameters fill first to fifth in order; editorState
	 * goes to sixth.
	 */
	public ComposableSectionLambda(Author author, String s, Function0 function, Function0 function1, Function1 function2, s5.q_2 modifier, x5.p0_2 editorState, int i, int i1) {
		super(2);
		this.kind = 3;
		this.first = author;
		this.second = s;
		this.third = function;
		this.fourth = function1;
		this.fifth = function2;
		this.composer = modifier;
		this.sixth = editorState;
		this.changedFlags = i;
		this.defaultFlags = i1;
	}

	/**
	 * Kind 6 takes the modifier as its second parameter and render passes it second; first reaches
	 * pd.c_2.b as an uncast Object.
	 */
	public ComposableSectionLambda(Object o, s5.q_2 modifier, Function1 function, s5.d_2 config, String s, Function1 function1, cl.m_2 param, int i, int i1) {
		super(2);
		this.kind = 6;
		this.first = o;
		this.composer = modifier;
		this.fifth = function;
		this.third = config;
		this.second = s;
		this.fourth = function1;
		this.sixth = param;
		this.changedFlags = i;
		this.defaultFlags = i1;
	}

	/**
	 * A slot holding the wrong type for its kind fails only here, as a ClassCastException from the
	 * cast, not at construction.
	 */
	public final void render(h5.m_2 currentComposer, int i) {
		Object firstValue = this.first;
		int kind = this.kind;
		int changedFlags = this.changedFlags;
		Object sixthValue = this.sixth;
		Object fourthValue = this.fourth;
		Object second = this.second;
		Object thirdValue = this.third;
		Object fifthValue = this.fifth;
		switch (kind) {
		case 0:
			NuxTrayComponents.NuxTrayContent((String) second, (String) firstValue, (List) thirdValue, (n3.d_2) fourthValue, (Function1) fifthValue, this.composer, (q4.a0_2) sixthValue, currentComposer, t1.f_2.S2(changedFlags | 1), this.defaultFlags);
			return;
		case 1:
			ArticleComposablesKt.StreakStatsSection((StatsSection) second, (ReadingStats) firstValue, (StreakStats) thirdValue, (Function0) fourthValue, (Function0) fifthValue, (Function0) sixthValue, this.composer, currentComposer, t1.f_2.S2(changedFlags | 1), this.defaultFlags);
			return;
		case 2:
			AccountScreensKt.mainFeedIdeasSection((List) thirdValue, (Function1) fifthValue, (Function1) second, (Function1) firstValue, (Function1) fourthValue, this.composer, (q4.a0_2) sixthValue, currentComposer, t1.f_2.S2(changedFlags | 1), this.defaultFlags);
			return;
		case 3:
			t1.f_2.C((Author) firstValue, (String) second, (Function0) thirdValue, (Function0) fourthValue, (Function1) fifthValue, this.composer, (x5.p0_2) sixthValue, currentComposer, t1.f_2.S2(changedFlags | 1), this.defaultFlags);
			return;
		case 4:
			CommentComposables.CommentBottomSheet((q4.a0_2) sixthValue, (String) second, (Function2) firstValue, (Function2) thirdValue, (s1.p_2) fourthValue, (s1.e1_2) fifthValue, this.composer, currentComposer, t1.f_2.S2(changedFlags | 1), this.defaultFlags);
			return;
		case 5:
			t1.f_2.V((e3.r_2) second, (d3.p0_2) firstValue, (Function1) fifthValue, (Function1) thirdValue, (p4.t0_2) fourthValue, this.composer, (t4.h0_2) sixthValue, currentComposer, t1.f_2.S2(changedFlags | 1), this.defaultFlags);
			return;
		default:
			pd.c_2.b(firstValue, this.composer, (Function1) fifthValue, (s5.d_2) thirdValue, (String) second, (Function1) fourthValue, (cl.m_2) sixthValue, currentComposer, t1.f_2.S2(changedFlags | 1), this.defaultFlags);
			return;
		}
	}

	@Override
	public final Object invoke(Object pRenderer, Object pComposer) {
		// Every branch makes the same render call, and the cast requires the second argument to be
		// a Number.
		switch (this.kind) {
		case 0:
			this.render((h5.m_2) pRenderer, ((Number) pComposer).intValue());
			return Unit.INSTANCE;
		case 1:
			this.render((h5.m_2) pRenderer, ((Number) pComposer).intValue());
			return Unit.INSTANCE;
		case 2:
			this.render((h5.m_2) pRenderer, ((Number) pComposer).intValue());
			return Unit.INSTANCE;
		case 3:
			this.render((h5.m_2) pRenderer, ((Number) pComposer).intValue());
			return Unit.INSTANCE;
		case 4:
			this.render((h5.m_2) pRenderer, ((Number) pComposer).intValue());
			return Unit.INSTANCE;
		case 5:
			this.render((h5.m_2) pRenderer, ((Number) pComposer).intValue());
			return Unit.INSTANCE;
		default:
			this.render((h5.m_2) pRenderer, ((Number) pComposer).intValue());
			return Unit.INSTANCE;
		}
	}
}
