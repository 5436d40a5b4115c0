<html><head><title>User details</title></head><body>
<%@ include file="header.jspf" %>
<h2>User details</h2>
<%@ include file="userinfo.jspf" %>
<tr><td>Mobile device</td><td><c:out value="${mdtype}"/></td></tr>
<tr><td>Group</td><td><c:out value="${group}"/></td></tr>
</table>
<h3>Subscriptions</h3>
<table border="1">
<tr><th>Subscription</th><th>From</th><th>To</th><th>Cost</th></tr>
<c:forEach items="${userSubscriptionList}" var="s">
<tr><td><c:out value="${s.usersubscriptionname}"/></td><td>${s.fromdate}</td><td>${s.todate}</td><td>${s.cost}</td></tr>
</c:forEach>
</table>
</body></html>
